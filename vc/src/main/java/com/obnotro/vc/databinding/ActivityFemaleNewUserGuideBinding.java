/*
 * Wraps the female new user guide layout, which includes an ExoPlayer PlayerView and a
 * LineIndicator. inflate makes the tree from R.layout.activity_female_new_user_guide, and bind
 * checks thirteen child ids in a fixed order, failing with a NullPointerException that names the
 * first absent one. The root itself is never looked up by id; it is the view passed to bind, cast
 * to ConstraintLayout. Two fields are aliases: videoPlayer for playerView and lid for
 * lineIndicator.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the female new user guide screen, with an ExoPlayer PlayerView and a LineIndicator.
 */
public final class ActivityFemaleNewUserGuideBinding implements ViewBinding {
    /**
     * The root passed to bind, not a view found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under constraint_layout2, the first lookup in bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The view found under image_view2.
     */
    @NonNull
    public final ImageView firstImage;

    /**
     * The view found under image_view3.
     */
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LineIndicator lineIndicator;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Found under player_view2; videoPlayer is the same object, so configuring one configures the
     * other.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final PlayerView videoPlayer;

    /**
     * Same LineIndicator as lineIndicator.
     */
    @NonNull
    public final LineIndicator lid;

    /**
     * This field and the two after it hold the views looked up after player_view2, under cl_info,
     * fl_info and ll_accept.
     */
    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final FrameLayout flInfo;

    @NonNull
    public final LinearLayout llAccept;

    /**
     * Parameters follow bind's order, with the root first. The four ImageView parameters share a
     * type, so reordering them compiles and silently changes which views firstImage and
     * secondImage get.
     */
    public ActivityFemaleNewUserGuideBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull LineIndicator lineIndicator,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PlayerView playerView2,
            @NonNull ConstraintLayout clInfo,
            @NonNull FrameLayout flInfo,
            @NonNull LinearLayout llAccept) {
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
        this.videoPlayer = playerView2;
        this.lid = lineIndicator;
        this.clInfo = clInfo;
        this.flInfo = flInfo;
        this.llAccept = llAccept;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityFemaleNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFemaleNewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; attaching happens through the addView below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_female_new_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFemaleNewUserGuideBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup sets id before searching, so a break reports the failing id. For example, if
        // line_indicator is absent, the six checks before it pass, the break leaves id at
        // R.id.line_indicator, and the message names line_indicator.
        missingId: {
            id = R.id.constraint_layout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.line_indicator;
            LineIndicator lineIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lineIndicator == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.player_view2;
            // Declared as ExoPlayer's PlayerView; a different view type under player_view2 throws
            // ClassCastException here instead of taking the break.
            PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
            if (playerView2 == null) {
                break missingId;
            }

            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.fl_info;
            FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
            if (flInfo == null) {
                break missingId;
            }

            id = R.id.ll_accept;
            LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
            if (llAccept == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed.
            return new ActivityFemaleNewUserGuideBinding((ConstraintLayout) rootView, constraintLayout2, frameLayout, imageView, imageView2, imageView3, imageView4, lineIndicator, linearLayout, textView, playerView2, clInfo, flInfo, llAccept);
        }
        // Maps the id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
