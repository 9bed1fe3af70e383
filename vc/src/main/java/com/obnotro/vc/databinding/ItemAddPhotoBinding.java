/*
 * Wraps the views of layout e0: a FrameLayout root with three ImageViews. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind looks up each
 * ImageView by id and either builds the binding or throws, naming the first absent id.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout e0: each view is found by id in bind().
 */
public final class ItemAddPhotoBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the root of e0 must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPic;

    /**
     * Only stores the views; bind is the path that checks they exist.
     */
    public ItemAddPhotoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivAdd,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPhotoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Checks iv_add, iv_delete and iv_pic in that order. For example, if iv_delete is absent,
        // id holds R.id.iv_delete at the break and iv_pic is never searched.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            return new ItemAddPhotoBinding((FrameLayout) rootView, ivAdd, ivDelete, ivPic);
        }
        // The thrown message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
