package app.im.message

import android.annotation.SuppressLint
import android.content.Context
import im.user.UserInfo

@SuppressLint("StaticFieldLeak")
object ImSdk {
    /**
     * Callback for actions that complete without a value.
     */
    interface ImActionCallback {
        fun onSuccess()
        fun onError(code: Int, msg: String)
    }

    /**
     * Connection lifecycle events passed on from the SDK listener.
     */
    interface ImConnectListener {
        fun onConnectSuccess()
        fun onConnectFailed(code: Int, msg: String)
        fun onKickedOffline()
        fun onUserSigExpired()
    }

    var appContext: Context? = null
    var currentUser: UserInfo? = null
}
