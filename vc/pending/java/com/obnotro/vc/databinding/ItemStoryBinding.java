package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a story tile: a ConstraintLayout root holding an image and an info layout.
 */
public final class ItemStoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Stores all three views unchanged; getRoot gives back the ConstraintLayout root.
     */
    public ItemStoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout infoLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
