/*
 * Binds layout gj, one subscription item, to its icon, description and title. There is only bind,
 * so the caller inflates the view elsewhere and passes it in. bind checks the three ids in order
 * and throws naming the first one missing. Only a root that has all three and is a
 * ConstraintLayout yields a binding.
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
 * View binding for layout gj: each view is found by id in bind().
 */
public final class LayoutSubsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the given views; validation is done in bind before this is called.
     */
    public LayoutSubsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any root containing these ids beneath it, provided the root is a ConstraintLayout.
     */
    @NonNull
    public static LayoutSubsItemBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is iv_icon, tv_desc, tv_title. If iv_icon and tv_desc are found but tv_title is
        // not, the block exits with id equal to R.id.tv_title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root of another type throws
            // ClassCastException at the cast.
            return new LayoutSubsItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvTitle);
        }
        // The numeric id is turned into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
