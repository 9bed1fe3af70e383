package app.notification;

import androidx.lifecycle.Observer;

import com.obnotro.common.base.BaseFragment;
import com.obnotro.vc.func.notification.StoryLikeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows or hides the loading indicator for the story-like screen.
 */
public final class StoryLikeLoadingObserver implements Observer {
    public final StoryLikeFragment fragment;

    public StoryLikeLoadingObserver(StoryLikeFragment storyLikeFragment) {
        this.fragment = storyLikeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment storyLikeFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int DEFAULT_CODE = StoryLikeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(storyLikeFragment, "this$0");
        // A null value throws here, so only non-null booleans may be posted.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            storyLikeFragment.showLoading();
        } else {
            storyLikeFragment.dismissLoading();
        }
    }
}
