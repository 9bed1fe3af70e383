/*
 * Turns IM SDK connection events into numeric states on ImSessionManager. Being kicked offline
 * also marks the session logged out and hangs up any call. An expired signature marks the session
 * logged out and then logs in again.
 */
package app.im.session

import app.agora.call.UserAgoraManager
import app.im.message.ImSdk

internal class ImSessionConnectListener : ImSdk.ImConnectListener {
    override fun onConnectSuccess() {
        ImSessionManager.postConnectionState(1)
    }

    override fun onConnectFailed(
        code: Int,
        msg: String
    ) {
        ImSessionManager.postConnectionState(2)
    }

    override fun onKickedOffline() {
        ImSessionManager.postConnectionState(4)
        ImSessionManager.setLoggedIn(false)
        val agoraManager = UserAgoraManager.getInstance()
        agoraManager.onHangUp()
    }

    override fun onUserSigExpired() {
        ImSessionManager.postConnectionState(5)
        // This must run before login, because login stops with error -2 while the logged-in flag
        // is still true.
        ImSessionManager.setLoggedIn(false)
        ImSessionManager.login(null)
    }
}
