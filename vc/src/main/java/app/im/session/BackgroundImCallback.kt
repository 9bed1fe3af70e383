/*
 * Writes the result of an IM SDK callback to the debug log under the "doBackground" tag, including
 * the SDK error code and description on failure.
 */
package app.im.session

import com.tencent.imsdk.v2.V2TIMCallback
import com.obnotro.common.XLog

internal class BackgroundImCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        XLog.d("doBackground", "onError:$code $desc")
    }

    override fun onSuccess() {
        XLog.d("doBackground", "onSuccess")
    }
}
