package app.story.crop;

import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView;

/**
 * Follows the crop player: while it plays (state 3) the play button pauses it and the progress is
 * polled for the crop bar.
 */
public final class CropPlayerListener implements StoryVideoCropPlayerView.StateListener {
    public final StoryVideoCropActivity activity;

    public CropPlayerListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }

    @Override
    public final void onStateChanged(int state) {
        activity.initialized = state == 3;
        activity.viewModel.followProgress(state == 3, activity.binding.playerView);
    }
}
