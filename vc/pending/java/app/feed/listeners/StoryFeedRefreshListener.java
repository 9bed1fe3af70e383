package app.feed.listeners;

import com.obnotro.vc.func.feed.StoryFeedFragment;

import i.i.a.a.a.a.f;
import i.i.a.a.a.d.e_2;

/**
 * Pull-to-refresh handler for the story feed.
 */
public final class StoryFeedRefreshListener implements e_2 {
    public final StoryFeedFragment fragment;

    public StoryFeedRefreshListener(StoryFeedFragment storyFeedFragment) {
        fragment = storyFeedFragment;
    }

    @Override
    public final void a(f fVar) {
        // True asks loadData for a refresh rather than loading the next page.
        fragment.loadData(true);
    }
}
