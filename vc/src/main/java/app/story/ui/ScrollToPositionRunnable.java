/*
 * Runnable posted by InitPagerRunnable that applies the activity's current position to the rest of
 * the story screen: the adapter selects that item and the progress indicator moves to the same
 * index.
 */
package app.story.ui;

import com.obnotro.vc.databinding.ActivityStoryVideoBinding;
import com.obnotro.vc.func.story.StoryVideoActivity;
import com.obnotro.vc.player.VideoPlayerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final StoryVideoActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoPlayerAdapter videoPlayerAdapter = activity.adapter;
        if (videoPlayerAdapter != null) {
            // Reads position when it runs, not when it was posted, so changes made to it before
            // then are picked up.
            videoPlayerAdapter.selectItem(activity.position);
            ActivityStoryVideoBinding activityStoryVideoBinding = activity.binding;
            if (activityStoryVideoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStoryVideoBinding.indicator.setCurrentIndex(activity.position);
            return;
        }
        // Reached only when adapter is unassigned, and throws Kotlin's lateinit exception.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public ScrollToPositionRunnable(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
