package app.gift;

import com.obnotro.common.XLog;

import app.im.message.MessageSender;
import app.im.model.BaseMessage;

/**
 * Result of writing an auto-accepted gift back into its message: on success the message listeners
 * learn of the change (the SDK reports a modification only to the other side), a failure is logged.
 */
public final class GiftModifyCallback implements MessageSender.SendCallback {
    public final BaseMessage message;

    public GiftModifyCallback(BaseMessage message) {
        this.message = message;
    }

    @Override
    public void onSendSuccess(BaseMessage modified) {
        for (MessageSender.MessageListener listener : MessageSender.INSTANCE.getListeners()) {
            listener.onMessageModified(modified != null ? modified : message);
        }
    }

    @Override
    public void onSendError(BaseMessage failed, int code, String desc) {
        XLog.INSTANCE.log("Agora", "gift accept modify failed: " + code + " " + desc);
    }

    @Override
    public void onProgress(int progress) {
    }
}
