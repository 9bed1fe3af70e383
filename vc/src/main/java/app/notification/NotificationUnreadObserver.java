package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityNotificationBinding;
import com.obnotro.vc.func.notification.NotificationActivity;

import app.image.ViewExtensions;
import app.im.message.MessageSender;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that marks administrator messages as read and refreshes the unread badges on the
 * notification tabs.
 */
public final class NotificationUnreadObserver implements Observer {
    public final NotificationActivity activity;

    public NotificationUnreadObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        int i = NotificationActivity.defaultTab;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The read mark is only sent when the pair's first value is non-null.
        if (pair.getFirst() != null) {
            MessageSender.INSTANCE.markC2CAsRead("administrator");
        }
        ActivityNotificationBinding activityNotificationBinding = activity.binding;
        if (activityNotificationBinding != null) {
            View constraintLayout = activityNotificationBinding.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clTab");
            // Badges are only updated while the bottom tab bar is visible; otherwise the method
            // returns without touching them.
            if (constraintLayout.getVisibility() == View.VISIBLE) {
                // The counts are read again when the text is set. A zero count skips that badge,
                // and a badge shown earlier is never hidden here.
                if (NotificationInnerMgr.Companion.getInstance().getStoryLikeUnreadCount2() != 0) {
                    ActivityNotificationBinding activityNotificationBinding2 = activity.binding;
                    if (activityNotificationBinding2 != null) {
                        TextView textView = activityNotificationBinding2.emptyText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStoryLikeUnread");
                        // emptyText holds the story-like unread badge, and titleText below holds
                        // the official-notice badge.
                        ViewExtensions.setVisible(textView, true);
                        ActivityNotificationBinding activityNotificationBinding3 = activity.binding;
                        if (activityNotificationBinding3 != null) {
                            activityNotificationBinding3.emptyText.setText(String.valueOf(NotificationInnerMgr.Companion.getInstance().getStoryLikeUnreadCount2()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (NotificationInnerMgr.Companion.getInstance().getOfficialNoticeUnreadCount2() != 0) {
                    ActivityNotificationBinding activityNotificationBinding4 = activity.binding;
                    if (activityNotificationBinding4 != null) {
                        TextView textView2 = activityNotificationBinding4.titleText;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvOfficialNoticeUnread");
                        ViewExtensions.setVisible(textView2, true);
                        ActivityNotificationBinding activityNotificationBinding5 = activity.binding;
                        if (activityNotificationBinding5 != null) {
                            activityNotificationBinding5.titleText.setText(String.valueOf(NotificationInnerMgr.Companion.getInstance().getOfficialNoticeUnreadCount2()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            return;
        }
        // Reaching this point means the binding was never set up.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
