/*
 * Binds a story item: a ConstraintLayout root holding an ImageView and a LinearLayout. bind looks
 * up R.id.iv_story and then R.id.ll_send_story through nested checks, and the constructor
 * publishes each child view under two field names.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

public final class ItemStoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout infoLayout;

    /** The names StoryAdapter uses: the snapshot and the "send story" slot. */
    @NonNull
    public final ImageView ivStory;
    @NonNull
    public final LinearLayout llSendStory;

    public ItemStoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout infoLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.ivStory = imageView;
        this.llSendStory = infoLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemStoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that on failure the throw names the view that was
        // missing; if iv_story is absent, the second lookup is never tried.
        int id = R.id.iv_story;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.ll_send_story;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout != null) {
                // The cast throws ClassCastException when the root view is not a ConstraintLayout.
                return new ItemStoryBinding((ConstraintLayout) rootView, imageView, infoLayout);
            }
        }
        // Reached whenever either lookup returned null, since the only return sits inside both
        // checks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
