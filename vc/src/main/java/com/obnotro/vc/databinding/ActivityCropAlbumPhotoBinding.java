/*
 * Wraps the album photo crop layout, which places a uCrop GestureCropImageView, a CustomActionBar
 * and an AlbumCropMask under one ConstraintLayout. inflate builds the tree from
 * R.layout.activity_crop_album_photo, and bind checks the three ids in order, throwing a
 * NullPointerException with the first missing id's name. Two fields are aliases: customActionBar
 * for actionBar and cropOverlayView for cropMask.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.userprofile.edit.AlbumCropMask;
import com.obnotro.vc.widget.CustomActionBar;
import com.yalantis.ucrop.view.GestureCropImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for cropping an album photo, pairing a uCrop gesture view with an AlbumCropMask drawn
 * over it.
 */
public final class ActivityCropAlbumPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The gesture crop view from the uCrop library, found under crop_image_view.
     */
    @NonNull
    public final GestureCropImageView cropImageView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final AlbumCropMask cropMask;

    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Same AlbumCropMask as cropMask.
     */
    @NonNull
    public final AlbumCropMask cropOverlayView;

    public ActivityCropAlbumPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull GestureCropImageView cropImageView,
            @NonNull CustomActionBar actionBar, @NonNull AlbumCropMask cropMask) {
        // Every argument is stored, so the fields match the constructor one for one.
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.actionBar = actionBar;
        this.cropMask = cropMask;
        this.customActionBar = actionBar;
        this.cropOverlayView = cropMask;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityCropAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the addView below attaches when asked, and needs a non-null parent
        // to do so.
        View root = inflater.inflate(R.layout.activity_crop_album_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropAlbumPhotoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The crop view is looked up first, so a layout missing both it and crop_mask reports
        // crop_image_view. A view found under an id but of a different type fails with
        // ClassCastException at the assignment, not through this block.
        missingId: {
            id = R.id.crop_image_view;
            GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.crop_mask;
            AlbumCropMask cropMask = ViewBindings.findChildViewById(rootView, id);
            if (cropMask == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new ActivityCropAlbumPhotoBinding((ConstraintLayout) rootView, cropImageView, actionBar, cropMask);
        }
        // Converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
