/*
 * Binds the item_normal_moment_pic layout, whose root is itself the only view of interest: an
 * ImageView. No child lookup is needed, so bind casts the given view and stores that one object
 * both as the root and as ivMomentPicture.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemNormalMomentPicBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivMomentPicture;

    private ItemNormalMomentPicBinding(
        @NonNull ImageView rootView,
        @NonNull ImageView ivMomentPicture) {
        this.rootView = rootView;
        this.ivMomentPicture = ivMomentPicture;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNormalMomentPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNormalMomentPicBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout parameters; the view is added to parent separately,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_normal_moment_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNormalMomentPicBinding bind(@NonNull View rootView) {
        // Null input is rejected with an exception whose message is "rootView", before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not an ImageView fails here with ClassCastException; otherwise the same
        // object fills both fields.
        ImageView ivMomentPicture = (ImageView) rootView;

        return new ItemNormalMomentPicBinding((ImageView) rootView, ivMomentPicture);
    }
}
