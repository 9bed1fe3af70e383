/*
 * Observer of a Boolean that shows one of two centered toasts. On true it also sets the activity's
 * isFirstLoad flag, which InitPagerRunnable later reads to open the pager at the last story.
 */
package app.story.ui;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.story.StoryVideoActivity;

import app.image.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EndToastObserver implements Observer {
    public final StoryVideoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws a NullPointerException here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            activity.isFirstLoad = true;
            ToastUtils.INSTANCE.showToastRes(R.string.x8, R.layout.gm, android.view.Gravity.CENTER, 0);
            return;
        }
        ToastUtils.INSTANCE.showToastRes(R.string.x7, R.layout.gm, android.view.Gravity.CENTER, 0);
    }

    public EndToastObserver(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
