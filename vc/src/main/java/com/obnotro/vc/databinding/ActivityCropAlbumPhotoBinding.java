package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.userprofile.edit.AlbumCropMask;
import com.obnotro.vc.widget.CustomActionBar;
import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Binding for cropping an album photo, pairing a uCrop gesture view with an AlbumCropMask drawn
 * over it.
 */
public final class ActivityCropAlbumPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GestureCropImageView cropImageView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final AlbumCropMask cropMask;

    public ActivityCropAlbumPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull GestureCropImageView cropImageView,
            @NonNull CustomActionBar actionBar, @NonNull AlbumCropMask cropMask) {
        // Every argument is stored, so the fields match the constructor one for one.
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.actionBar = actionBar;
        this.cropMask = cropMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
