package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a chooser with a close icon and two text options on a FrameLayout root; all four
 * views are kept.
 */
public final class DialogGetPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final AppCompatTextView camera;
    @NonNull
    public final AppCompatTextView album;

    /**
     * camera and album are AppCompatTextView, so a layout that uses a plain TextView for either
     * cannot be passed here.
     */
    public DialogGetPhotoBinding(@NonNull FrameLayout rootView,
                                 @NonNull ImageView closeImage,
                                 @NonNull AppCompatTextView camera,
                                 @NonNull AppCompatTextView album) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.camera = camera;
        this.album = album;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
