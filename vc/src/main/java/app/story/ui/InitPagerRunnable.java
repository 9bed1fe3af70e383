/*
 * Runnable, posted by StoryListObserver after the adapter's URLs are replaced, that picks the
 * starting page and wires up the story pager. It starts from the KEY_POSITION intent extra, lets a
 * pending autoPlay move it to pendingPosition, and lets isFirstLoad move it to the last item; each
 * flag is cleared once used. It then attaches the adapter, jumps to the page, registers the page
 * callback and posts ScrollToPositionRunnable for the adapter and indicator.
 */
package app.story.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.vc.databinding.ActivityStoryVideoBinding;
import com.obnotro.vc.func.story.StoryVideoActivity;
import com.obnotro.vc.player.VideoPlayerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitPagerRunnable implements Runnable {
    public final StoryVideoActivity activity;
    public final List items;

    @Override // java.lang.Runnable
    public final void run() {
        StoryVideoActivity storyVideoActivity = this.activity;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(storyVideoActivity, "this$0");
        storyVideoActivity.position = storyVideoActivity.getIntent().getIntExtra("KEY_POSITION", 0);
        if (storyVideoActivity.autoPlay) {
            storyVideoActivity.autoPlay = false;
            int i3 = storyVideoActivity.pendingPosition;
            // Clamps to the last index: with 5 items, a pendingPosition of 7 becomes 4.
            if (i3 >= items.size()) {
                i3 = items.size() - 1;
            }
            storyVideoActivity.position = i3;
        }
        // Checked after autoPlay, so when both flags are set the last item wins: with 5 items,
        // position ends at 4.
        if (storyVideoActivity.isFirstLoad) {
            storyVideoActivity.isFirstLoad = false;
            storyVideoActivity.position = items.size() - 1;
        }
        ActivityStoryVideoBinding activityStoryVideoBinding = storyVideoActivity.binding;
        if (activityStoryVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = activityStoryVideoBinding.pager;
        VideoPlayerAdapter videoPlayerAdapter = storyVideoActivity.adapter;
        if (videoPlayerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter must be attached before setCurrentItem, or the pager has no items to move
        // to.
        viewPager2.setAdapter(videoPlayerAdapter);
        ActivityStoryVideoBinding activityStoryVideoBinding2 = storyVideoActivity.binding;
        if (activityStoryVideoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStoryVideoBinding2.pager.setCurrentItem(storyVideoActivity.position, false);
        ActivityStoryVideoBinding activityStoryVideoBinding3 = storyVideoActivity.binding;
        if (activityStoryVideoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Registered after the jump, so the callback is not told about this initial selection.
        activityStoryVideoBinding3.pager.registerOnPageChangeCallback(storyVideoActivity.viewPagerCallback);
        ActivityStoryVideoBinding activityStoryVideoBinding4 = storyVideoActivity.binding;
        if (activityStoryVideoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Posted so the adapter selection and indicator update run after the pager has handled the
        // new current item.
        activityStoryVideoBinding4.pager.post(new ScrollToPositionRunnable(storyVideoActivity));
    }

    public InitPagerRunnable(StoryVideoActivity storyVideoActivity, List list) {
        this.activity = storyVideoActivity;
        this.items = list;
    }
}
