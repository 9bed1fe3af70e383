/*
 * Holds the IM module's shared state, the application context and the current user, and wraps the
 * SDK login. It also declares the action and connection listener contracts that other IM classes
 * implement, such as ImSdkListener.
 */
package app.im.message

import android.annotation.SuppressLint
import android.content.Context
import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

@SuppressLint("StaticFieldLeak")
object ImSdk {
    /**
     * Success-or-error contract for one IM action; msg carries the SDK's description.
     */
    interface ImActionCallback {
        fun onSuccess()
        fun onError(code: Int, msg: String)
    }

    /**
     * Connection state events; ImSdkListener forwards the SDK's events here.
     */
    interface ImConnectListener {
        fun onConnectSuccess()
        fun onConnectFailed(code: Int, msg: String)
        fun onKickedOffline()
        fun onUserSigExpired()
    }

    /**
     * Reading appContext before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    var currentUser: UserInfo? = null

    /** Logs userId into the IM SDK with the signature the server issued for it. */
    fun login(userId: String, userSig: String, callback: ImCallback) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() = callback.onSuccess()
            // A null description from the SDK reaches the callback as an empty string.
            override fun onError(code: Int, desc: String?) = callback.onError(code, desc ?: "")
        })
    }
}
