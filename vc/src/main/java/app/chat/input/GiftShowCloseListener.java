/*
 * Closes a GiftShowView: it stops the gift animation in the view's binding, then hides the whole
 * view with GONE so that it no longer takes up layout space.
 */
package app.chat.input;

import android.view.View;

import com.obnotro.vc.widget.GiftShowView;

import kotlin.jvm.internal.Intrinsics;

public final class GiftShowCloseListener implements View.OnClickListener {
    public final GiftShowView giftShowView;

    public GiftShowCloseListener(GiftShowView giftShowView) {
        this.giftShowView = giftShowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(giftShowView, "this$0");
        giftShowView.getBinding().giftView.stopAnimation();
        giftShowView.setVisibility(View.GONE);
    }
}
