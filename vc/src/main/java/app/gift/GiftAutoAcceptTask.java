/*
 * Checks one message and, when it is a gift that should be accepted automatically, marks the gift
 * as received and hands the changed message to the message sender. The gift bean is serialized to
 * JSON and written into the underlying V2TIMMessage's custom element before modifyMessage is
 * called, with a GiftSendResultListener taking the result.
 */
package app.gift;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.obnotro.common.XLog;
import com.obnotro.im.bean.message.custom.BaseCustomBean;
import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.im.bean.message.custom.GiftBean;

import app.image.GsonUtil;
import app.im.message.MessageSender;
import app.im.model.BaseMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Task to auto accept gift message.
 */
public final class GiftAutoAcceptTask implements Runnable {
    public final BaseMessage message;

    public GiftAutoAcceptTask(BaseMessage message) {
        this.message = message;
    }

    @Override
    final public void run() {
        // Every condition must hold: a CustomMessage with inst 4, gift data present with from
        // equal to 1, and a sender equal to the current auto-accept user id, compared null-safely
        // by Intrinsics.areEqual; otherwise run does nothing.
        if ((message instanceof CustomMessage) && ((CustomMessage) message).getInst() == 4 && ((CustomMessage) message).getGiftBean() != null && ((CustomMessage) message).getGiftBean().getData() != null && (((CustomMessage) message).getGiftBean().getData()).getFrom() == 1 && Intrinsics.areEqual(GiftAutoAccept.INSTANCE.getAutoAcceptUserId(), ((CustomMessage) message).getSender())) {
            XLog.INSTANCE.log("Agora", "通话中自动接受礼物,目前自动接受礼物的userId:" + GiftAutoAccept.INSTANCE.getAutoAcceptUserId());
            CustomMessage customMessage = (CustomMessage) message;
            BaseCustomBean<GiftBean> giftBean = customMessage.getGiftBean();
            GiftBean data = giftBean != null ? giftBean.getData() : null;
            if (data != null) {
                // Mark the gift as received before it is written back into the message
                data.setRecv(true);
            }
            // Serializing after setRecv puts the flag into the JSON, and the UTF-8 bytes replace
            // the custom element data, so the message given to modifyMessage carries the updated
            // payload.
            String json = GsonUtil.gson().toJson(customMessage.getGiftBean());
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            V2TIMMessage originMessage = customMessage.getOriginMessage();
            originMessage.getCustomElem().setData(bytes);
            MessageSender.INSTANCE.modifyMessage(customMessage, new GiftSendResultListener(customMessage));
        }
    }
}
