package app.notification;

import android.view.View;

import com.obnotro.vc.bean.NotificationInner;
import com.obnotro.vc.func.notification.OfficialNoticeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one official notice row; it passes that notice to the adapter's callback.
 */
public final class OfficialNoticeClickListener implements View.OnClickListener {
    public final OfficialNoticeAdapter adapter;
    public final NotificationInner notification;

    public OfficialNoticeClickListener(OfficialNoticeAdapter officialNoticeAdapter, NotificationInner notificationInner) {
        this.adapter = officialNoticeAdapter;
        this.notification = notificationInner;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(notification, "$notificationInner");
        Function1 function1 = adapter.getOnItemClick();
        // When no item-click callback is set, the click is ignored.
        if (function1 != null) {
            function1.invoke(notification);
        }
    }
}
