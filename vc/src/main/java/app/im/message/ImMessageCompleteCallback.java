/*
 * Bridges an IM SDK send completion back to the app's BaseMessage: it attaches the returned
 * V2TIMMessage, then reports success or failure to an optional SendCallback.
 */
package app.im.message;

import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.im.model.BaseMessage;

public final class ImMessageCompleteCallback implements V2TIMCompleteCallback {

    public final BaseMessage message;
    public final MessageSender.SendCallback callback;

    public ImMessageCompleteCallback(BaseMessage baseMessage, MessageSender.SendCallback sendCallback) {
        this.message = baseMessage;
        this.callback = sendCallback;
    }

    @Override
    public final void onComplete(int code, String desc, Object data) {
        // data is cast without a check; null passes through, but any other type throws
        // ClassCastException.
        V2TIMMessage timMessage = (V2TIMMessage) data;
        message.setOriginMessage(timMessage);
        if (callback != null) {
            // Code 0 means success; any other code is passed along with desc to onSendError.
            if (code == 0) callback.onSendSuccess(message); else callback.onSendError(message, code, desc);
        }
    }
}
