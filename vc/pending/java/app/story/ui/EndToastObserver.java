package app.story.ui;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.story.StoryVideoActivity;

import app.image.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a result toast, and on true sets isFirstLoad so the next pager setup opens on the last
 * story.
 */
public final class EndToastObserver implements Observer {
    public final StoryVideoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        StoryVideoActivity storyVideoActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(storyVideoActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // InitPagerRunnable reads this flag once and then clears it.
            storyVideoActivity.isFirstLoad = true;
            ToastUtils toastUtils = ToastUtils.instance;
            ToastUtils.showResToast$default(toastUtils, R.string.x8, 0, 0, 0, 14);
            return;
        }
        ToastUtils toastUtils2 = ToastUtils.instance;
        ToastUtils.showResToast$default(toastUtils2, R.string.x7, 0, 0, 0, 14);
    }

    public EndToastObserver(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
