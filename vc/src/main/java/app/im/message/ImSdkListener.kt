/*
 * Logs each IM SDK connection event under the about_im tag, then forwards it to an
 * ImSdk.ImConnectListener. A null error text becomes an empty string, so the listener never
 * receives null.
 */
package app.im.message

import com.tencent.imsdk.v2.V2TIMSDKListener
import com.obnotro.common.XLog

class ImSdkListener(private val listener: ImSdk.ImConnectListener) : V2TIMSDKListener() {
    override fun onConnectFailed(code: Int, error: String?) {
        XLog.i("about_im", "im回调：onConnectFailed code=>$code error=>$error")
        listener.onConnectFailed(code, error ?: "")
    }

    override fun onConnectSuccess() {
        XLog.i("about_im", "im回调：onConnectSuccess")
        listener.onConnectSuccess()
    }

    override fun onKickedOffline() {
        XLog.i("about_im", "im回调：onKickedOffline")
        listener.onKickedOffline()
    }

    override fun onUserSigExpired() {
        XLog.i("about_im", "im回调：onUserSigExpired")
        listener.onUserSigExpired()
    }
}
