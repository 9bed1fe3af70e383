/*
 * Holds typed references to the ten views of the camera layout under a ConstraintLayout root. Most
 * of them are ImageView buttons and previews, alongside a CameraTextureView, a CustomActionBar and
 * a mask typed only as View. Both inflate overloads route through bind(), which throws
 * NullPointerException naming the first absent id, so a holder it returns has every field set. The
 * constructor stores views as given, without checks.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.func.authentication.camera.CameraTextureView;
import com.obnotro.vc.widget.CustomActionBar;
import com.video.andr.R;

/**
 * View binding for layout activity_authentication_camera: each view is found by id in bind().
 */
public final class ActivityAuthenticationCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * cameraView must be a CameraTextureView; any other class under camera_view fails the cast in
     * bind().
     */
    @NonNull
    public final CameraTextureView cameraView;

    /**
     * The button fields and the two preview fields are all ImageViews, so swapping two of them in
     * a direct constructor call still builds and binds the wrong view.
     */
    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView photoPreview;

    @NonNull
    public final ImageView retakeButton;

    @NonNull
    public final ImageView switchButton;

    /**
     * Typed only as View, so a widget of any class with id switching_mask passes bind().
     */
    @NonNull
    public final View switchingMask;

    /**
     * Arguments follow field order and are stored without checks.
     */
    public ActivityAuthenticationCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull CameraTextureView cameraView,
            @NonNull ImageView captureButton,
            @NonNull ImageView closeButton,
            @NonNull ImageView confirmButton,
            @NonNull CustomActionBar customActionBar,
            @NonNull ImageView ivPreview,
            @NonNull ImageView photoPreview,
            @NonNull ImageView retakeButton,
            @NonNull ImageView switchButton,
            @NonNull View switchingMask) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.customActionBar = customActionBar;
        this.ivPreview = ivPreview;
        this.photoPreview = photoPreview;
        this.retakeButton = retakeButton;
        this.switchButton = switchButton;
        this.switchingMask = switchingMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticationCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no LayoutParams from its layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is always told not to attach, so it returns the layout root; with true it would
        // return parent, and bind() would cast the parent instead.
        View root = inflater.inflate(R.layout.activity_authentication_camera, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a holder with all ten views or throws NullPointerException; it never returns null.
     */
    @NonNull
    public static ActivityAuthenticationCameraBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // Checks run in alphabetical id order, so when both close_button and switch_button are
            // absent the message names close_button.
            id = R.id.camera_view;
            CameraTextureView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.capture_button;
            ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.custom_action_bar;
            CustomActionBar customActionBar = ViewBindings.findChildViewById(rootView, id);
            if (customActionBar == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.photo_preview;
            ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
            if (photoPreview == null) {
                break missingId;
            }

            id = R.id.retake_button;
            ImageView retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }

            id = R.id.switch_button;
            ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.switching_mask;
            View switchingMask = ViewBindings.findChildViewById(rootView, id);
            if (switchingMask == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityAuthenticationCameraBinding((ConstraintLayout) rootView, cameraView, captureButton, closeButton, confirmButton, customActionBar, ivPreview, photoPreview, retakeButton, switchButton, switchingMask);
        }
        // id holds the lookup that broke out, and getResourceName turns it into package:id/name;
        // for example, the message ends with id/switching_mask when only the mask is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
