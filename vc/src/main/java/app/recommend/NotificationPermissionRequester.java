/*
 * Runnable that asks for the notification-posting permission for the activity that hosts the given
 * RecommendFragment. It asks only when NotificationManagerCompat reports that notifications are
 * disabled for the app. When they are already enabled, run does nothing. The request result goes
 * to a RecommendListUpdater built on the same fragment.
 */
package app.recommend;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.image.PermissionUtils;
import app.im.message.CommonUtils;

import com.obnotro.vc.func.recommend.RecommendFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotificationPermissionRequester implements Runnable {
    public final RecommendFragment fragment;

    public NotificationPermissionRequester(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both this call and the later requireActivity call throw if the fragment has been
        // detached by the time the runnable executes.
        NotificationManagerCompat from = NotificationManagerCompat.from(fragment.requireActivity());
        Intrinsics.checkNotNullExpressionValue(from, "from(requireActivity())");
        // The request is skipped whenever the app-level notification setting is already on, so the
        // callback only fires after an actual request.
        if (!from.areNotificationsEnabled()) {
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // RecommendListUpdater is passed as the result callback.
            PermissionUtils.requestPermissions(requireActivity, CommonUtils.createPermissionList("android.permission.POST_NOTIFICATIONS"), 0, false, new RecommendListUpdater(fragment));
        }
    }
}
