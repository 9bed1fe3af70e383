/*
 * Inflates the story crop layout and holds the crop overlay, the player view, the action bar and
 * the cancel, close and confirm controls. inflate feeds eight lookups to the constructor in
 * signature order. The constructor keeps seven of them and discards the bottom layout, and getRoot
 * returns the ConstraintLayout root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import com.video.andr.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.story.crop.StoryVideoCropLayout;
import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView;
import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the story video crop screen, holding the crop overlay, the player view and the
 * cancel and confirm actions.
 */
public final class ActivityStoryVideoCropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final StoryVideoCropLayout cropLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final StoryVideoCropPlayerView playerView;

    /**
     * bottomLayout is accepted for its position in the signature but is not stored as a field.
     */
    public ActivityStoryVideoCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull CustomActionBar actionBar,
            @NonNull ImageView closeImage, @NonNull StoryVideoCropLayout cropLayout,
            @NonNull TextView cancelText, @NonNull TextView confirmText,
            @NonNull StoryVideoCropPlayerView playerView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.cancelText = cancelText;
        this.cropLayout = cropLayout;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached and has to be placed by the
        // caller.
        View root = inflater.inflate(R.layout.activity_story_video_crop, null, false);
        // Argument order must match the constructor: bottom layout, action bar, close image, crop
        // layout, cancel, confirm, player. findViewById results are not checked, so an absent id
        // becomes a null field; bottom_layout is looked up even though the constructor does not
        // keep it.
        return new ActivityStoryVideoCropBinding((ConstraintLayout) root, root.findViewById(R.id.bottom_layout),
                root.findViewById(R.id.action_bar), root.findViewById(R.id.close_image), root.findViewById(R.id.crop_layout),
                root.findViewById(R.id.cancel_text), root.findViewById(R.id.confirm_text), root.findViewById(R.id.player_view));
    }
}
