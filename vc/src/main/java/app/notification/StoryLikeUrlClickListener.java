package app.notification;

import android.view.View;

import com.obnotro.im.bean.message.custom.StoryLikeBean;
import com.obnotro.vc.func.notification.StoryLikeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that passes a story-like item's URL to the adapter's URL callback.
 */
public final class StoryLikeUrlClickListener implements View.OnClickListener {
    public final StoryLikeAdapter adapter;
    public final StoryLikeBean storyLike;

    public StoryLikeUrlClickListener(StoryLikeAdapter storyLikeAdapter, StoryLikeBean storyLikeBean) {
        this.adapter = storyLikeAdapter;
        this.storyLike = storyLikeBean;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1 function1 = adapter.getOnUrlClick();
        // When no callback is set, the click is ignored. The URL is passed on as it is, even if it
        // is null.
        if (function1 != null) {
            function1.invoke(storyLike.getUrl());
        }
    }
}
