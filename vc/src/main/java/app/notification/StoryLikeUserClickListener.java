package app.notification;

import android.view.View;

import com.obnotro.im.bean.message.custom.StoryLikeBean;
import com.obnotro.vc.func.notification.StoryLikeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that passes the user id of a story-like item to the adapter's id callback.
 */
public final class StoryLikeUserClickListener implements View.OnClickListener {
    public final StoryLikeAdapter adapter;
    public final StoryLikeBean storyLike;

    public StoryLikeUserClickListener(StoryLikeAdapter storyLikeAdapter, StoryLikeBean storyLikeBean) {
        this.adapter = storyLikeAdapter;
        this.storyLike = storyLikeBean;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1 function1 = adapter.getOnItemIdClick();
        // When no callback is set, the click is ignored. The user id is passed on without any
        // check.
        if (function1 != null) {
            function1.invoke(storyLike.getUserId());
        }
    }
}
