package app.notification;

import androidx.lifecycle.Observer;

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
        Boolean bool = (Boolean) obj;
        int DEFAULT_CODE = StoryLikeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value throws here, so only non-null booleans may be posted.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            fragment.showLoading();
        } else {
            fragment.dismissLoading();
        }
    }
}
