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

    /**
     * Argument order differs from field order, so callers must match the constructor signature,
     * not the field list.
     */
    public ActivitySelectPhotoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout albumContainer, @NonNull ImageView closeButton,
            @NonNull ImageView backButton, @NonNull LinearLayout bottomBar,
            @NonNull FrameLayout previewContainer, @NonNull RecyclerView photoList,
            @NonNull MaxHeightRecyclerView albumList, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.albumContainer = albumContainer;
        this.albumList = albumList;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.confirmText = confirmText;
        this.backButton = backButton;
        this.photoList = photoList;
        this.previewContainer = previewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
