/*
 * LiveData observer for the story list that drives the story screen. An empty list closes the
 * activity. Otherwise it sizes the indicator to the number of stories, replaces the adapter's URLs
 * with each story's URL in list order, and posts InitPagerRunnable with the same list to choose
 * and show the starting page.
 */
package app.story.ui;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.Story;
import com.obnotro.vc.databinding.ActivityStoryVideoBinding;
import com.obnotro.vc.func.story.StoryVideoActivity;
import com.obnotro.vc.player.VideoPlayerAdapter;

import app.im.message.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoryListObserver implements Observer {
    public final StoryVideoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returning here also means this observer never hands InitPagerRunnable an empty list,
        // where the last index would be -1.
        if (list.isEmpty()) {
            activity.finish();
            return;
        }
        ActivityStoryVideoBinding activityStoryVideoBinding = activity.binding;
        if (activityStoryVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStoryVideoBinding.indicator.setProgressMode(2);
        ActivityStoryVideoBinding activityStoryVideoBinding2 = activity.binding;
        if (activityStoryVideoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Sized from the story count, so 3 stories set up an indicator of 3.
        activityStoryVideoBinding2.indicator.setupIndicator(list.size());
        VideoPlayerAdapter videoPlayerAdapter = activity.adapter;
        if (videoPlayerAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The capacity is only a hint; the loop below adds exactly one URL per story.
            ArrayList arrayList = new ArrayList(CommonUtils.sizeOrDefault(list, 10));
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                arrayList.add(((Story) it2.next()).getUrl());
            }
            // Clear followed by addAll replaces the old URLs entirely, and notifyDataSetChanged
            // makes the pager rebind its pages.
            videoPlayerAdapter.getUrls().clear();
            videoPlayerAdapter.getUrls().addAll(arrayList);
            videoPlayerAdapter.notifyDataSetChanged();
            ActivityStoryVideoBinding activityStoryVideoBinding3 = activity.binding;
            if (activityStoryVideoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posted so the pager is configured on a later pass of the main thread's message
            // queue, after this update has returned.
            activityStoryVideoBinding3.pager.post(new InitPagerRunnable(activity, list));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public StoryListObserver(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
