/*
 * Shows the in-chat notification banner when the observed flag turns true. On first use it
 * inflates the banner layout, stores its binding on the activity and wires the close and action
 * taps. Every true emission then schedules an automatic hide through the activity's main handler,
 * which posts a ChatNotificationHideTask that calls the same hide routine as the close icon. A
 * false emission changes nothing.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.LayoutChatNotificationBinding;
import com.obnotro.vc.func.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationObserver implements Observer {
    public final ChatActivity activity;

    public ChatNotificationObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only true is acted on. False neither hides the banner nor cancels a pending hide.
        if (bool.booleanValue()) {
            inflateBinding:
            {
                // Inflation and listener wiring happen only while notificationBinding is null.
                // Later true emissions reuse the same views, and the inflate call is not repeated.
                if (activity.notificationBinding == null) {
                    View inflate = activity.getBinding().vsChatNotification.inflate();
                    // missingId is set to each id just before its lookup, so if a view is absent,
                    // the exception below names the first missing one.
                    int missingId = R.id.o4;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.o4);
                    if (imageView != null) {
                        missingId = R.id.a8a;
                        TextView textView = (TextView) inflate.findViewById(R.id.a8a);
                        if (textView != null) {
                            missingId = R.id.a8b;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.a8b);
                            if (textView2 != null) {
                                missingId = R.id.a8c;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.a8c);
                                if (textView3 != null) {
                                    // The binding is stored before the listeners are set, so the
                                    // two blocks below read it back from the activity.
                                    activity.notificationBinding = new LayoutChatNotificationBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3);
                                    // The third text view gets a string resource formatted with
                                    // the activity's userName.
                                    textView3.setText(activity.getString(R.string.d9, new Object[]{activity.userName}));
                                    LayoutChatNotificationBinding closeBinding = activity.notificationBinding;
                                    if (closeBinding != null) {
                                        ImageView ivClose = closeBinding.ivClose;
                                        if (ivClose != null) {
                                            ivClose.setOnClickListener(new ChatNotificationClickListener(activity));
                                        }
                                    }
                                    LayoutChatNotificationBinding actionBinding = activity.notificationBinding;
                                    if (actionBinding != null) {
                                        TextView tvNotificationAction = actionBinding.tvNotificationAction;
                                        if (tvNotificationAction != null) {
                                            tvNotificationAction.setOnClickListener(new NotificationSettingsClickListener(activity));
                                        }
                                    }
                                    // Leaving the labeled block here skips the throw, which is
                                    // reached only when one of the four lookups returned null.
                                    break inflateBinding;
                                }
                            }
                        }
                    }
                    // getResourceName turns the numeric id into its resource name, so the message
                    // identifies the layout view that is missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            }
            Intrinsics.checkNotNullParameter(activity, "<this>");
            // A hide is posted 6666 ms after each true emission, including repeated ones. Several
            // emissions in a row queue several hide tasks.
            activity.mainHandler.postDelayed(new ChatNotificationHideTask(activity), 6666L);
        }
    }
}
