/*
 * Shows a story-like list from a LiveData by choosing between the fragment's empty layout and its
 * list view. A null or empty list shows only the empty layout and leaves the adapter's items as
 * they are, so earlier rows stay in the adapter while hidden. A non-empty list shows the recycler
 * view, copies every item into the adapter's own notice list and refreshes it in full.
 */
package app.notification;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentStoryLikeBinding;
import com.obnotro.vc.func.notification.StoryLikeAdapter;
import com.obnotro.vc.func.notification.StoryLikeFragment;
import com.obnotro.vc.widget.SlipMoreRecyclerView;

import app.image.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Observer that replaces the whole story-like list or shows the empty layout.
 */
public final class StoryLikeListObserver implements Observer {
    /**
     * The fragment supplies the binding and adapter, which are read again on each change, so both
     * must be set up before the first value arrives.
     */
    public final StoryLikeFragment fragment;

    public StoryLikeListObserver(StoryLikeFragment storyLikeFragment) {
        this.fragment = storyLikeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Collection list = (List) obj;
        int DEFAULT_CODE = StoryLikeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null and empty lists both show the empty layout. Each path hides the other view.
        if (list == null || list.isEmpty()) {
            FragmentStoryLikeBinding fragmentStoryLikeBinding = fragment.binding;
            if (fragmentStoryLikeBinding != null) {
                LinearLayout linearLayout = fragmentStoryLikeBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llEmpty");
                ViewExtensions.setVisible(linearLayout, true);
                ViewExtensions.setVisible(fragmentStoryLikeBinding.likeList, false);
                return;
            }
            // A null binding means the fragment's views were never set up; this throws instead of
            // skipping the update.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentStoryLikeBinding fragmentStoryLikeBinding2 = fragment.binding;
        if (fragmentStoryLikeBinding2 != null) {
            SlipMoreRecyclerView slipMoreRecyclerView = fragmentStoryLikeBinding2.likeList;
            Intrinsics.checkNotNullExpressionValue(slipMoreRecyclerView, "binding.rvStoryLike");
            ViewExtensions.setVisible(slipMoreRecyclerView, true);
            ViewExtensions.setVisible(fragmentStoryLikeBinding2.contentLayout, false);
            StoryLikeAdapter storyLikeAdapter = fragment.adapter;
            // Throws before any item is copied if the fragment has no adapter yet.
            Objects.requireNonNull(storyLikeAdapter);
            Intrinsics.checkNotNullParameter(list, "it");
            // The adapter's list is cleared and refilled with copied items, so the incoming list
            // is not shared.
            storyLikeAdapter.getNotices().clear();
            storyLikeAdapter.getNotices().addAll(list);
            // A full refresh is used because both the item count and the content can change.
            storyLikeAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
