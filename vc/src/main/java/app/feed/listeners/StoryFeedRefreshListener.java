package app.feed.listeners;

import com.obnotro.vc.func.feed.StoryFeedFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh handler for the story feed.
 */
public final class StoryFeedRefreshListener implements OnLoadMoreListener {
    public final StoryFeedFragment fragment;

    public StoryFeedRefreshListener(StoryFeedFragment storyFeedFragment) {
        fragment = storyFeedFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout fVar) {
        // True asks loadMore for a manual load even when the end was reached.
        fragment.loadMore(true);
    }
}
