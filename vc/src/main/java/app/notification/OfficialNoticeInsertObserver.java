package app.notification;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;

import com.obnotro.vc.bean.NotificationInner;
import com.obnotro.vc.databinding.FragmentOfficeNoticeBinding;
import com.obnotro.vc.func.notification.NotificationViewModel;
import com.obnotro.vc.func.notification.OfficialNoticeAdapter;
import com.obnotro.vc.func.notification.OfficialNoticeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Observer that puts a newly arrived official notice at the top of the list.
 */
public final class OfficialNoticeInsertObserver implements Observer {
    public final OfficialNoticeFragment fragment;

    public OfficialNoticeInsertObserver(OfficialNoticeFragment officialNoticeFragment) {
        this.fragment = officialNoticeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        int DEFAULT_CODE = OfficialNoticeFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NotificationInner notificationInner = (NotificationInner) pair.getFirst();
        // Story-like notices use the biz code "100010006" and are handled by the story-like
        // screen, so they are skipped here.
        if (notificationInner == null || Intrinsics.areEqual(notificationInner.getBiz(), "100010006")) {
            return;
        }
        NotificationViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(notificationInner, "notificationInner");
            List<NotificationInner> value = viewModel.notifications.getValue();
            if (value != null) {
                // The view model's list is changed in place without notifying its observers, which
                // keeps the list observer from rebuilding everything.
                value.add(0, notificationInner);
            }
            OfficialNoticeAdapter officialNoticeAdapter = fragment.adapter;
            Objects.requireNonNull(officialNoticeAdapter);
            Intrinsics.checkNotNullParameter(notificationInner, "notificationInner");
            // The adapter keeps its own list, so the notice is added there as well; both lists
            // must stay in the same order.
            officialNoticeAdapter.getNotices().add(0, notificationInner);
            officialNoticeAdapter.notifyItemInserted(0);
            FragmentOfficeNoticeBinding fragmentOfficeNoticeBinding = fragment.binding;
            if (fragmentOfficeNoticeBinding != null) {
                // The list replaces the empty layout, and scrolling to the top makes the inserted
                // row visible.
                ViewExtensions.setVisible(fragmentOfficeNoticeBinding.noticeList, true);
                ViewExtensions.setVisible(fragmentOfficeNoticeBinding.contentLayout, false);
                fragmentOfficeNoticeBinding.noticeList.scrollToPosition(0);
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
