/*
 * On a successful IM call, detaches from MessageSender the five ImSessionManager listeners that
 * LoginCallback registers; a failure is ignored and leaves them attached.
 */
package app.im.session

import app.im.message.ImCallback
import app.im.message.MessageSender

class ImCleanupCallback() : ImCallback {
    override fun onSuccess() {
        MessageSender.removeListener(ImSessionManager.messageListener)
        MessageSender.removeListener(ImSessionManager.chatListener)
        MessageSender.removeListener(ImSessionManager.offlineListener)
        MessageSender.removeListener(ImSessionManager.taskDoneListener)
        MessageSender.removeListener(ImSessionManager.customListener)
    }

    override fun onError(code: Int, msg: String) {
    }
}
