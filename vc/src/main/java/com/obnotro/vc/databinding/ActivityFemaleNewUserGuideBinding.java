package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obnotro.vc.widget.LineIndicator;

/**
 * Binding for the female new user guide screen, with an ExoPlayer PlayerView and a LineIndicator.
 */
public final class ActivityFemaleNewUserGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LineIndicator lineIndicator;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final PlayerView playerView;

    public ActivityFemaleNewUserGuideBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull LineIndicator lineIndicator,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PlayerView playerView2) {
        // The first constraint layout is the root and the second becomes contentLayout.
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.frameLayout = frameLayout;
        // The first and fourth images are discarded; firstImage and secondImage are the second and
        // third arguments.
        this.firstImage = imageView2;
        this.secondImage = imageView3;
        this.lineIndicator = lineIndicator;
        this.linearLayout = linearLayout;
        // The text view argument is not stored.
        this.playerView = playerView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
