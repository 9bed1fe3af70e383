package app.notification;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.notification.OfficialNoticeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows or hides the loading indicator for the official notice screen.
 */
public final class OfficialNoticeLoadingObserver implements Observer {
    public final OfficialNoticeFragment fragment;

    public OfficialNoticeLoadingObserver(OfficialNoticeFragment officialNoticeFragment) {
        this.fragment = officialNoticeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int DEFAULT_CODE = OfficialNoticeFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check, so the LiveData must only ever post non-null booleans.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            fragment.showLoading();
        } else {
            fragment.dismissLoading();
        }
    }
}
