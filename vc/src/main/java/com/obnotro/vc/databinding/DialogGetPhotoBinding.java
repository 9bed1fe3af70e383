/*
 * Binds the dialog_get_photo layout: a FrameLayout root with a close image and two
 * AppCompatTextView options. inflate builds and optionally attaches the tree, and bind finds the
 * three children in order or throws naming the first missing one. The constructor stores each view
 * under two field names, so closeImage and ivClose, camera and tvCamera, and album and tvAlbum
 * refer to the same objects.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Same object as closeImage, assigned from the same constructor argument, so either name
     * reaches the close image.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Same object as camera; changing one name's text changes what the other shows.
     */
    @NonNull
    public final AppCompatTextView tvCamera;

    /**
     * Same object as album, kept under a second name like the two fields above.
     */
    @NonNull
    public final AppCompatTextView tvAlbum;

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
        this.ivClose = closeImage;
        this.tvCamera = camera;
        this.tvAlbum = album;
    }

    @NonNull
    public static DialogGetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, comes back for bind. Any
        // given parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_get_photo, parent, false);
        // With the flag set, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPhotoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is close_image, camera, album. For example, if camera is absent, the album lookup
        // never runs and camera is the id reported.
        missingId: {
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.camera;
            // findChildViewById is generic, so the result is cast to AppCompatTextView on
            // assignment. A plain TextView under this id fails with ClassCastException rather than
            // the missing-view error.
            AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.album;
            AppCompatTextView album = ViewBindings.findChildViewById(rootView, id);
            if (album == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a FrameLayout for
            // this cast.
            return new DialogGetPhotoBinding((FrameLayout) rootView, closeImage, camera, album);
        }
        // The id of the failed lookup is resolved to its resource name so the exception says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
