/*
 * Handles a tap on a quick message in the chat screen. It sends the message through the chat view
 * model and hides the quick-message bar. It then resets the chat list's margins and stores false
 * in the quickMsgShown property.
 */
package app.chat;

import android.view.View;

import app.im.message.CommonUtils;
import app.image.MMKVProperty;

import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.databinding.LayoutQuickMsgBinding;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.widget.SlipMoreRecyclerView;

public final class QuickMsgClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final QuickMsg quickMsg;
    public final LayoutQuickMsgBinding binding;
    public final MMKVProperty quickMsgShown;

    public QuickMsgClickListener(ChatActivity activity, QuickMsg quickMsg, LayoutQuickMsgBinding layoutQuickMsgBinding, MMKVProperty mMKVProperty) {
        this.activity = activity;
        this.quickMsg = quickMsg;
        binding = layoutQuickMsgBinding;
        quickMsgShown = mMKVProperty;
    }

    @Override
    public final void onClick(View view) {
        activity.getViewModel().sendQuickMsg(quickMsg);
        // 8 = View.GONE
        binding.quickMsgLayout.setVisibility(View.GONE);
        SlipMoreRecyclerView recyclerView = activity.getBinding().rvChat;
        // The margins are reset in the same click that hides the bar, so the chat list is adjusted
        // together with the layout change.
        CommonUtils.updateMargins(recyclerView, 0, 0, 0, 0, 7);
        // The property delegate at index 7 of ChatActivity.propertyDelegates is the one passed to
        // the MMKV-backed setter.
        quickMsgShown.setValue(ChatActivity.propertyDelegates[7], Boolean.FALSE);
    }
}
