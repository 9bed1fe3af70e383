/*
 * Plain text chat message converted to and from the IM SDK's text element, and shown as-is in
 * conversation previews.
 */
package im.message

import app.im.model.BaseMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

class TextMessage : BaseMessage(0) {
    var text: String? = null

    override fun getConversationText(): String {
        return text ?: ""
    }

    override fun innerConvertIMMessage(originMessage: V2TIMMessage) {
        // Carriage returns become newlines, so "a\r\nb" turns into "a\n\nb".
        text = originMessage.textElem.text.replace("\r", "\n")
    }

    override fun innerCreateV2TIMMessage(): V2TIMMessage {
        return V2TIMManager.getMessageManager().createTextMessage(text)
    }

    /**
     * Text messages count toward unread totals.
     */
    override fun isExcludedFromUnreadCount(): Boolean {
        return false
    }

    override fun isExcludedFromLastMessage(): Boolean {
        return false
    }
}
