/*
 * Turns a click on a gift in a RequestGiftView into a call to the view's onSend callback, passing
 * the user id and gift captured when the listener was built.
 */
package app.chat.input;

import android.view.View;

import com.obnotro.vc.bean.Gift;
import com.obnotro.vc.widget.RequestGiftView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GiftSendClickListener implements View.OnClickListener {
    public final RequestGiftView giftView;
    public final long userId;
    public final Gift gift;

    public GiftSendClickListener(RequestGiftView requestGiftView, long userId, Gift gift) {
        this.giftView = requestGiftView;
        this.userId = userId;
        this.gift = gift;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long userId = this.userId;
        int defaultState = RequestGiftView.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(giftView, "this$0");
        Intrinsics.checkNotNullParameter(gift, "$gift");
        // onSend is read at click time; when it is null, the click is ignored.
        Function3 sendGiftCallback = giftView.onSend;
        if (sendGiftCallback != null) {
            // The arguments are a boxed Long, the gift and Boolean.FALSE; this listener always
            // passes false.
            sendGiftCallback.invoke(Long.valueOf(userId), gift, Boolean.FALSE);
        }
    }
}
