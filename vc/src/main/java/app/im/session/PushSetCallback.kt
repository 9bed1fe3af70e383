/*
 * Logs whether setting the IM push token succeeded: the token on success, and the code and message
 * on failure.
 */
package app.im.session

import com.tencent.imsdk.v2.V2TIMCallback
import com.obnotro.common.XLog

class PushSetCallback(private val token: String) : V2TIMCallback {
    override fun onSuccess() {
        XLog.d("about_im", "设置IM推送成功：$token")
    }

    override fun onError(code: Int, error: String?) {
        XLog.d("about_im", "设置推送失败 $code $error")
    }
}
