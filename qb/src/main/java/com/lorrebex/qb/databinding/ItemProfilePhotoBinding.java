/*
 * Binds the item_profile_photo layout, whose whole content is one ImageView. bind casts the given
 * view and stores that same object as both rootView and iv. inflate creates the view and hands it
 * to bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemProfilePhotoBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    /**
     * Refers to the same ImageView object as rootView, because the layout has no children.
     */
    @NonNull
    public final ImageView iv;

    private ItemProfilePhotoBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout parameters; attaching is done next and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
        // A null argument throws an exception with the message "rootView" before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an ImageView throws ClassCastException here.
        ImageView iv = (ImageView) rootView;

        return new ItemProfilePhotoBinding((ImageView) rootView, iv);
    }
}
