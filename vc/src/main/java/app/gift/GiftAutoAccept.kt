/*
 * Turns on automatic gift handling during a call. startAutoAccept stores the target user id and
 * registers one message listener, removing it first and then adding it again. The listener reposts
 * each non-null new message onto the main looper as a GiftAutoAcceptTask and ignores modified
 * messages and read receipts.
 */
package app.gift

import android.os.Handler
import android.os.Looper
import com.obnotro.common.XLog
import app.im.message.MessageSender
import app.im.model.BaseMessage
import im.message.MessageConstants

object GiftAutoAccept {

    private var mainHandler = Handler(Looper.getMainLooper())
    var autoAcceptUserId = ""
        private set
    private val giftListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            mainHandler.post(GiftAutoAcceptTask(message ?: return))
        }

        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    fun startAutoAccept(targetId: String) {
        autoAcceptUserId = targetId
        XLog.log("Agora", "开始通话中自动接受礼物,目前自动接受礼物的userId:$autoAcceptUserId")
        MessageSender.apply {
            removeListener(giftListener)
            addListener(giftListener)
        }
    }
}
