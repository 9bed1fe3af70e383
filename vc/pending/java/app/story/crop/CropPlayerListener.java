package app.story.crop;

import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView;

/**
 * Holds the crop activity for player state callbacks and defines no callbacks of its own.
 */
public final class CropPlayerListener implements StoryVideoCropPlayerView.StateListener {
    public final StoryVideoCropActivity activity;

    public CropPlayerListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
