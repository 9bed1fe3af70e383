/*
 * Receives playback progress as a Float and keeps playback within the selected clip. A value above
 * the player view's endRatio sets trimmed and pauses a player in state 3. CropPlayClickListener
 * then uses trimmed to seek back to startRatio on the next play. Any other value moves the range
 * bar's middle marker through setMidProgress. The binding and the crop layout's seekBar must
 * already be initialized, or an uninitialized-property exception is thrown.
 */
package app.story.crop;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityStoryVideoCropBinding;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropLayout;
import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows playback progress given as a fraction of the total length, in the same scale as
 * endRatio.
 */
public final class CropProgressObserver implements Observer {
    public final StoryVideoCropActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Float f2 = (Float) obj;
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityStoryVideoCropBinding activityStoryVideoCropBinding = activity.binding;
        if (activityStoryVideoCropBinding != null) {
            StoryVideoCropPlayerView storyVideoCropPlayerView = activityStoryVideoCropBinding.playerView;
            // A null progress value throws here instead of being skipped.
            Intrinsics.checkNotNullExpressionValue(f2, "it");
            // Past the end of the clip: mark it as trimmed and pause a playing player
            if (f2.floatValue() > storyVideoCropPlayerView.endRatio) {
                ActivityStoryVideoCropBinding activityStoryVideoCropBinding2 = activity.binding;
                if (activityStoryVideoCropBinding2 != null) {
                    StoryVideoCropPlayerView storyVideoCropPlayerView2 = activityStoryVideoCropBinding2.playerView;
                    storyVideoCropPlayerView2.trimmed = true;
                    // The player call is made only in state 3.
                    if (storyVideoCropPlayerView2.getState() == 3) {
                        Player n2Var = storyVideoCropPlayerView2.player;
                        if (n2Var != null) {
                            n2Var.pause();
                        }
                    }
                    // Past the end the marker is not moved, so it stays at the last position
                    // inside the clip.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ActivityStoryVideoCropBinding activityStoryVideoCropBinding3 = activity.binding;
            if (activityStoryVideoCropBinding3 != null) {
                StoryVideoCropLayout storyVideoCropLayout = activityStoryVideoCropBinding3.cropLayout;
                // There is no check against startRatio, so progress before the clip start still
                // moves the marker.
                float floatValue = f2.floatValue();
                VideoRangeSeekBar videoRangeSeekBar = storyVideoCropLayout.seekBar;
                if (videoRangeSeekBar != null) {
                    // Within the clip, the progress marker on the range bar moves to the current
                    // position.
                    videoRangeSeekBar.setMidProgress(floatValue);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The activity supplies the binding read on each progress update.
     */
    public CropProgressObserver(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
