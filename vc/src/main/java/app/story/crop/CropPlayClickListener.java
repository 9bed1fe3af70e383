/*
 * Handles the crop screen's play button using activity.initialized, which CropPlayerListener sets
 * true only while the player reports state 3. In that case the click pauses the player. Otherwise
 * it resumes playback, first seeking back to the clip start when trimmed is set or the state is 2
 * or 5. CropProgressObserver sets trimmed when progress passes endRatio. Both branches reach the
 * player view through the activity binding and throw if the binding is not yet set.
 */
package app.story.crop;

import android.view.View;

import com.obnotro.vc.databinding.ActivityStoryVideoCropBinding;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles playback of the cropped clip.
 */
public final class CropPlayClickListener implements View.OnClickListener {
    public final StoryVideoCropActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When initialized is set, this branch clears trimmed and calls the player only in state
        // 3.
        if (activity.initialized) {
            ActivityStoryVideoCropBinding activityStoryVideoCropBinding = activity.binding;
            if (activityStoryVideoCropBinding != null) {
                StoryVideoCropPlayerView storyVideoCropPlayerView = activityStoryVideoCropBinding.playerView;
                // Clearing trimmed here means a later resume from state 4 does not seek back to
                // the clip start unless progress passes the end again.
                storyVideoCropPlayerView.trimmed = false;
                if (storyVideoCropPlayerView.getState() == 3) {
                    // With a null player, the click only clears trimmed.
                    Player n2Var = storyVideoCropPlayerView.player;
                    if (n2Var != null) {
                        n2Var.pause();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivityStoryVideoCropBinding activityStoryVideoCropBinding2 = activity.binding;
            if (activityStoryVideoCropBinding2 != null) {
                StoryVideoCropPlayerView storyVideoCropPlayerView2 = activityStoryVideoCropBinding2.playerView;
                // The state is read once, so both checks below see the same value.
                int i3 = storyVideoCropPlayerView2.getState();
                // Only states 2, 4 and 5 can resume playback; any other state ignores the click.
                if (i3 == 2 || i3 == 4 || i3 == 5) {
                    // Restart from the clip start before resuming when needed
                    if (storyVideoCropPlayerView2.trimmed || i3 == 2 || i3 == 5) {
                        // The flag is cleared before the seek. With state 4 and trimmed false,
                        // this block is skipped and playback resumes where it stopped.
                        storyVideoCropPlayerView2.trimmed = false;
                        Player n2Var2 = storyVideoCropPlayerView2.player;
                        if (n2Var2 != null) {
                            // Seek target is startRatio times the total length; for example, 0.2
                            // of 30000 ms gives 6000 ms.
                            n2Var2.seekTo((long) (storyVideoCropPlayerView2.startRatio * ((float) storyVideoCropPlayerView2.getTotalPosition())));
                        }
                    }
                    // play runs whether or not the seek above happened; a null player ignores it.
                    Player n2Var3 = storyVideoCropPlayerView2.player;
                    if (n2Var3 != null) {
                        n2Var3.play();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Holds the activity whose initialized flag and binding are read on every click.
     */
    public CropPlayClickListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
