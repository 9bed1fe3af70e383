/*
 * Closes the story feed's tips banner: it hides tipsLayout when the binding exists, then notifies
 * the fragment.
 */
package app.feed.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.image.ViewExtensions;

import com.obnotro.vc.databinding.FragmentStoryFeedBinding;
import com.obnotro.vc.func.feed.StoryFeedFragment;

public final class StoryFeedClickListener implements View.OnClickListener {
    public final StoryFeedFragment fragment;

    public StoryFeedClickListener(StoryFeedFragment storyFeedFragment) {
        fragment = storyFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentStoryFeedBinding binding = fragment.getBinding();
        if (binding != null) {
            LinearLayout tipsLayout = binding.tipsLayout;
            if (tipsLayout != null) {
                ViewExtensions.setVisible(tipsLayout, false);
            }
        }
        // This call runs even when the binding or the layout is null, so the fragment records the
        // close whether or not a view was hidden.
        fragment.onTipsClosed();
    }
}
