package app.im.session

import app.im.message.ImCallback
import app.im.message.MessageManager

/**
 * Undoes the listener registration done at login once the IM call succeeds.
 */
class ImCleanupCallback() : ImCallback {
    override fun onSuccess() {
        MessageManager.getInstance().removeListener(ImSessionManager.messageListener)
        MessageManager.getInstance().removeListener(ImSessionManager.chatListener)
        MessageManager.getInstance().removeListener(ImSessionManager.offlineListener)
        MessageManager.getInstance().removeListener(ImSessionManager.taskDoneListener)
        MessageManager.getInstance().removeListener(ImSessionManager.customListener)
    }

    /**
     * On failure the listeners stay registered.
     */
    override fun onError(code: Int, msg: String?) {
    }
}
