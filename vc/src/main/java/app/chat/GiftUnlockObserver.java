/*
 * Fills in and shows the private unlock panel when a pair of file message and gift is emitted. It
 * attaches a PrivateUnlockClickListener to one control and shows the gift as an SVGA animation or
 * a still image, depending on its effect type. It writes the count, cost and gift name into the
 * panel's text, and wires the send control to a SendGiftAction.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.common.widget.SVGAView;
import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.bean.Gift;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.widget.PrivateUnlockView;

import app.chat.input.PrivateUnlockClickListener;
import app.chat.input.PrivateUnlockSendListener;
import app.core.common.ImageLoadersKt;
import app.gift.GiftUtil;
import app.image.ViewUtils;

import kotlin.Pair;

public final class GiftUnlockObserver implements Observer {
   public final ChatActivity activity;

   public GiftUnlockObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // The first element must be a FileMessage and the second a Gift; other types fail these
      // casts.
      Pair pair = (Pair) value;
      FileMessage message = (FileMessage) pair.getFirst();
      Gift gift = (Gift) pair.getSecond();
      PrivateUnlockView view = activity.getBinding().privateUnlockView;
      int gSum = message.getGSum();
      int cost = message.getCost();
      // Built once per emission and captured by the send listener, so a later emission replaces it
      // with one for the new gift and message.
      SendGiftAction onSend = new SendGiftAction(activity, gift, message);
      view.setVisibility(View.VISIBLE);
      view.contentView.findViewById(R.id.o4).setOnClickListener(new PrivateUnlockClickListener(view));
      SVGAView svga = (SVGAView) view.contentView.findViewById(R.id.vh);
      // The loop count is set before either branch, so it applies whichever way the gift is shown.
      svga.setLoops(0);
      // Effect type 1 loads the gift's animation and 0 its image into the same view; any other
      // value loads nothing.
      if (gift.getEffectType() == 1) {
         GiftUtil giftUtil = GiftUtil.INSTANCE;
         giftUtil.loadSvgaIntoView(svga, gift.getAnimation());
      } else if (gift.getEffectType() == 0) {
         ImageLoadersKt.loadImage(svga, gift.getImage(), null, null, true, null, false);
      }
      ((TextView) view.contentView.findViewById(R.id.a8d)).setText("x" + gSum);
      ((TextView) view.contentView.findViewById(R.id.a4v)).setText(String.valueOf(cost));
      ((TextView) view.contentView.findViewById(R.id.a82)).setText(ViewUtils.formatString(R.string.ty, gift.getGiftName()));
      // With gSum 3 and cost 50 the texts above read "x3" and "50". Clicking the send control then
      // runs the action captured earlier.
      view.contentView.findViewById(R.id.a_8).setOnClickListener(new PrivateUnlockSendListener(onSend));
   }
}
