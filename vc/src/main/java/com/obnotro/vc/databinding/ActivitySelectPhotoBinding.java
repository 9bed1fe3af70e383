/*
 * Gives the photo picker's code direct field access to its album panel, photo grid, bottom bar and
 * buttons. Callers either call inflate, which creates the layout and hands the root to bind, or
 * call bind on a root they already have. bind finds nine required children in a fixed order and
 * throws at the first one missing, so a binding that is returned has every field set. getRoot
 * returns the root that bind received.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.MaxHeightRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the photo picker; the album list uses a height-capped RecyclerView so it cannot grow
 * past its maximum.
 */
public final class ActivitySelectPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout albumContainer;

    @NonNull
    public final MaxHeightRecyclerView albumList;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final LinearLayout llDirectory;

    /**
     * Argument order differs from field order, so callers must match the constructor signature,
     * not the field list.
     */
    public ActivitySelectPhotoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout albumContainer, @NonNull ImageView closeButton,
            @NonNull ImageView backButton, @NonNull LinearLayout bottomBar,
            @NonNull FrameLayout previewContainer, @NonNull RecyclerView photoList,
            @NonNull MaxHeightRecyclerView albumList, @NonNull TextView confirmText,
            @NonNull LinearLayout llDirectory) {
        this.rootView = rootView;
        this.albumContainer = albumContainer;
        this.albumList = albumList;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.confirmText = confirmText;
        this.backButton = backButton;
        this.photoList = photoList;
        this.previewContainer = previewContainer;
        this.llDirectory = llDirectory;
    }

    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and without layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted: the parent still lets the
        // inflater build layout params for the root, the addView below attaches it, and inflate
        // returns the root view itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPhotoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup sets id before searching, so when a break leaves the block, id still holds
        // the id that failed. For example, if album_container is found but close_button is not,
        // the second check breaks, the exception names close_button, and later ids are never
        // searched.
        missingId: {
            id = R.id.album_container;
            // findChildViewById searches the root's children rather than the root itself, so none
            // of these ids can be matched on the root view.
            FrameLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
            if (albumContainer == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.preview_container;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.photo_list;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.album_list;
            MaxHeightRecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
            if (albumList == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.ll_directory;
            LinearLayout llDirectory = ViewBindings.findChildViewById(rootView, id);
            if (llDirectory == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a FrameLayout; otherwise this throws
            // ClassCastException after all nine lookups have passed.
            return new ActivitySelectPhotoBinding((FrameLayout) rootView, albumContainer, closeButton, backButton, bottomBar, previewContainer, photoList, albumList, confirmText, llDirectory);
        }
        // Reached only through a break; the thrown NullPointerException carries the resource name
        // of the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
