/*
 * Observer of a Boolean that shows one of two centered toasts. On true it also sets the activity's
 * autoPlay flag, which InitPagerRunnable consumes to open the pager at pendingPosition.
 */
package app.story.ui;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.story.StoryVideoActivity;

import app.image.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlayToastObserver implements Observer {
    public final StoryVideoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // Only set here, never cleared here; InitPagerRunnable resets it to false once it has
            // used it.
            activity.autoPlay = true;
            ToastUtils.INSTANCE.showToastRes(R.string.wu, R.layout.gm, android.view.Gravity.CENTER, 0);
            return;
        }
        ToastUtils.INSTANCE.showToastRes(R.string.wt, R.layout.gm, android.view.Gravity.CENTER, 0);
    }

    public PlayToastObserver(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
