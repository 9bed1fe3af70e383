package app.im.message

import com.tencent.imsdk.v2.V2TIMLogListener
import com.obnotro.common.XLog

/**
 * Sends every IM SDK log line to XLog at info level, whatever logLevel it has.
 */
class ImLogListener : V2TIMLogListener() {
    override fun onLog(logLevel: Int, logContent: String) {
        XLog.i("about_imsdk", logContent)
    }
}
