/*
 * Binds layout f3, one avatar cell, to its avatar, delete and edit images and a cover label. There
 * is only bind: the caller inflates the view and passes it in. bind checks four ids in a fixed
 * order and throws on the first one missing. When it succeeds, every field refers to a view found
 * under the given root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout f3: each view is found by id in bind().
 */
public final class ItemProfileEditAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvCover;

    /**
     * Holds the views as given; the existence checks are done in bind before this runs.
     */
    public ItemProfileEditAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivEdit,
            @NonNull TextView tvCover) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvCover = tvCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any view whose layout has these ids beneath it; the root itself must be a
     * ConstraintLayout.
     */
    @NonNull
    public static ItemProfileEditAvatarBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is iv_avatar, iv_delete, iv_edit, tv_cover. If iv_avatar is found but iv_delete is
        // not, the block exits with id equal to R.id.iv_delete, and the lookups after it never
        // run.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tv_cover;
            TextView tvCover = ViewBindings.findChildViewById(rootView, id);
            if (tvCover == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the cast throws
            // ClassCastException for a root that is not a ConstraintLayout.
            return new ItemProfileEditAvatarBinding((ConstraintLayout) rootView, ivAvatar, ivDelete, ivEdit, tvCover);
        }
        // Converts the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
