package app.notification;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;

import com.obnotro.vc.bean.NotificationInner;
import com.obnotro.vc.databinding.FragmentStoryLikeBinding;
import com.obnotro.vc.func.notification.NotificationViewModel;
import com.obnotro.vc.func.notification.StoryLikeAdapter;
import com.obnotro.vc.func.notification.StoryLikeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Observer that puts a newly arrived story-like notice at the top.
 */
public final class StoryLikeInsertObserver implements Observer {
    public final StoryLikeFragment fragment;

    public StoryLikeInsertObserver(StoryLikeFragment storyLikeFragment) {
        this.fragment = storyLikeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        int DEFAULT_CODE = StoryLikeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NotificationInner notificationInner = (NotificationInner) pair.getFirst();
        // Only notices with biz code "100010006" are handled here; the official notice screen
        // takes all other codes.
        if (notificationInner == null || !Intrinsics.areEqual(notificationInner.getBiz(), "100010006")) {
            return;
        }
        NotificationViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(notificationInner, "notificationInner");
            List<NotificationInner> value = viewModel.notifications.getValue();
            if (value != null) {
                // The view model's list is changed in place without notifying its observers; the
                // adapter's list gets the same item at index 0.
                value.add(0, notificationInner);
            }
            StoryLikeAdapter storyLikeAdapter = fragment.adapter;
            Objects.requireNonNull(storyLikeAdapter);
            Intrinsics.checkNotNullParameter(notificationInner, "notificationInner");
            storyLikeAdapter.getNotices().add(0, notificationInner);
            storyLikeAdapter.notifyItemInserted(0);
            FragmentStoryLikeBinding fragmentStoryLikeBinding = fragment.binding;
            if (fragmentStoryLikeBinding != null) {
                // The list replaces the empty layout, and scrolling to position 0 reveals the
                // inserted row.
                ViewExtensions.setVisible(fragmentStoryLikeBinding.likeList, true);
                ViewExtensions.setVisible(fragmentStoryLikeBinding.contentLayout, false);
                fragmentStoryLikeBinding.likeList.scrollToPosition(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
