/*
 * Fills the chat screen's quick message panel from each emitted list of quick messages. It runs
 * only while a per-user first-show flag, stored through MMKVProperty, is still true and the chat
 * partner's uid is valid. On the first qualifying emission it inflates the panel and stores its
 * binding on the activity. It binds up to three slots through ChatActivity.bindQuickMsgView, sends
 * icon taps to the activity, and shows the panel only when the list is not empty.
 */
package app.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.common.XLog;
import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.databinding.LayoutQuickMsgBinding;
import com.obnotro.vc.func.chat.ChatActivity;
import app.image.MMKVProperty;
import app.image.ViewExtensions;
import app.im.message.CommonUtils;
import app.im.session.ImSessionManager;
import app.statistics.StatisticsReporter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgShowObserver implements Observer {
    public final ChatActivity activity;

    public QuickMsgShowObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The list is used without a null check, so a null emission fails at the size call in the
        // log line below.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        XLog.INSTANCE.log("quickMsgLiveData", "quickMsgLiveData:" + list.size());
        // The key joins a fixed prefix with the uid. For uid 42 it is KEY_FIRST_SHOW_QUICK_MSG42,
        // so each chat partner has its own flag, and the flag is true until something stores
        // false.
        MMKVProperty firstShowProperty = MMKVProperty.create("KEY_FIRST_SHOW_QUICK_MSG" + activity.uid, Boolean.TRUE);
        // Both the stored flag and a valid uid are needed. If either fails, the emission is logged
        // and nothing else happens, not even the show report.
        if (((Boolean) firstShowProperty.getValue(ChatActivity.propertyDelegates[7])).booleanValue()
                && ImSessionManager.INSTANCE.isValidUserId(activity.uid)) {
            // The show event is reported each time the gate passes, before inflation and binding,
            // so it is sent even if binding later fails.
            StatisticsReporter.INSTANCE.reportWithDefaults("f000_quickmsg_show", null, null, null, null, null, null);
            inflateBinding:
            {
                // The panel is inflated only once. Later emissions go straight to rebinding the
                // existing views.
                if (activity.quickMsgBinding == null) {
                    View inflate = activity.getBinding().vsQuickMsg.inflate();
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    // missingId follows each lookup, so the exception names the first view the
                    // inflated layout lacks.
                    int missingId = R.id.qa;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.qa);
                    if (imageView != null) {
                        missingId = R.id.a97;
                        TextView textView = (TextView) inflate.findViewById(R.id.a97);
                        if (textView != null) {
                            missingId = R.id.a98;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.a98);
                            if (textView2 != null) {
                                missingId = R.id.a99;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.a99);
                                if (textView3 != null) {
                                    // The inflated root is passed twice, as the binding's root and
                                    // as its FrameLayout field, since the layout's root is itself
                                    // that FrameLayout.
                                    activity.quickMsgBinding = new LayoutQuickMsgBinding((FrameLayout) inflate, frameLayout, imageView, textView, textView2, textView3);
                                    break inflateBinding;
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            }
            LayoutQuickMsgBinding layoutQuickMsgBinding = activity.quickMsgBinding;
            if (layoutQuickMsgBinding != null) {
                // Any throwable from binding or visibility is passed to CommonUtils.handleError
                // instead of propagating out of the observer.
                try {
                    TextView textView4 = layoutQuickMsgBinding.tvQuickChat1;
                    Intrinsics.checkNotNullExpressionValue(textView4, "tvQuickChat1");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Each slot takes the list entry at its index, or null when the list is
                    // shorter. A two-item list gives the third slot null.
                    ChatActivity.bindQuickMsgView(activity, layoutQuickMsgBinding, firstShowProperty, textView4, (QuickMsg) CollectionsKt.getOrNull(list, 0));
                    TextView textView5 = layoutQuickMsgBinding.tvQuickChat2;
                    Intrinsics.checkNotNullExpressionValue(textView5, "tvQuickChat2");
                    ChatActivity.bindQuickMsgView(activity, layoutQuickMsgBinding, firstShowProperty, textView5, (QuickMsg) CollectionsKt.getOrNull(list, 1));
                    TextView textView6 = layoutQuickMsgBinding.tvQuickChat3;
                    Intrinsics.checkNotNullExpressionValue(textView6, "tvQuickChat3");
                    ChatActivity.bindQuickMsgView(activity, layoutQuickMsgBinding, firstShowProperty, textView6, (QuickMsg) CollectionsKt.getOrNull(list, 2));
                    // The activity itself handles taps on the quick message icon.
                    layoutQuickMsgBinding.ivQuickMsg.setOnClickListener(activity);
                    FrameLayout root = layoutQuickMsgBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "this.root");
                    // An empty list hides the whole panel, even after it was just inflated. Any
                    // entry makes it visible.
                    ViewExtensions.setVisible(root, !list.isEmpty());
                } catch (Throwable throwable) {
                    CommonUtils.handleError(throwable);
                }
            }
        }
    }
}
