/*
 * Logs the result of updating the user's IM profile: ImSdk.currentUser on success, and the code
 * and message on failure.
 */
package app.im.session

import app.im.message.ImCallback
import app.im.message.ImSdk
import com.obnotro.common.XLog

class SetUserInfoCallback : ImCallback {
    override fun onSuccess() {
        XLog.d("about_im", "设置用户信息成功:" + ImSdk.currentUser)
    }

    override fun onError(code: Int, error: String) {
        XLog.d("about_im", "设置用户信息失败:$code $error")
    }
}
