/*
 * Holds the root FrameLayout and one ImageView of a story video item; getRoot returns the
 * FrameLayout given to the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemStoryVideoBinding implements ViewBinding {

    /**
     * Set once in the constructor and returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    public ItemStoryVideoBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView closeView,
            @NonNull PlayerView playerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
