/*
 * On a failed heartbeat request, shows a toast, logs the code and message, and launches
 * heartBeatLoopCoroutine again for the same channel on the main dispatcher.
 */
package app.agora.call

import app.image.ToastUtils
import com.video.andr.R
import com.obnotro.common.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 通话心跳包请求失败：提示并在主线程启动后续协程
 */
class HeartbeatFailureHandler(
    private val channel: String
): Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showToastRes(R.string.ri)
        XLog.i("Agora", "*************通话心跳包失败 $code, $msg")
        CoroutineScope(Dispatchers.Main).launch { heartBeatLoopCoroutine(channel) }
    }
}
