package app.notification;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vc.databinding.FragmentOfficeNoticeBinding;
import com.obnotro.vc.func.notification.OfficialNoticeAdapter;
import com.obnotro.vc.func.notification.OfficialNoticeFragment;

import app.image.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Observer that replaces the whole official notice list or shows the empty layout.
 */
public final class OfficialNoticeListObserver implements Observer {
    public final OfficialNoticeFragment fragment;

    public OfficialNoticeListObserver(OfficialNoticeFragment officialNoticeFragment) {
        this.fragment = officialNoticeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Collection list = (List) obj;
        int DEFAULT_CODE = OfficialNoticeFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null and empty lists are treated alike. The recycler view is hidden here, and the
        // empty layout is hidden on the non-empty path.
        if (list == null || list.isEmpty()) {
            FragmentOfficeNoticeBinding fragmentOfficeNoticeBinding = fragment.binding;
            if (fragmentOfficeNoticeBinding != null) {
                LinearLayout linearLayout = fragmentOfficeNoticeBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llEmpty");
                ViewExtensions.setVisible(linearLayout, true);
                ViewExtensions.setVisible(fragmentOfficeNoticeBinding.noticeList, false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentOfficeNoticeBinding fragmentOfficeNoticeBinding2 = fragment.binding;
        if (fragmentOfficeNoticeBinding2 != null) {
            RecyclerView recyclerView = fragmentOfficeNoticeBinding2.noticeList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvOfficialNotice");
            ViewExtensions.setVisible(recyclerView, true);
            ViewExtensions.setVisible(fragmentOfficeNoticeBinding2.contentLayout, false);
            OfficialNoticeAdapter officialNoticeAdapter = fragment.adapter;
            Objects.requireNonNull(officialNoticeAdapter);
            Intrinsics.checkNotNullParameter(list, "it");
            // Clearing and then copying the items means the adapter does not share the incoming
            // list.
            officialNoticeAdapter.getNotices().clear();
            officialNoticeAdapter.getNotices().addAll(list);
            // A full refresh is used because the whole content changes.
            officialNoticeAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
