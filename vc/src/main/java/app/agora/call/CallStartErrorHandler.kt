/*
 * Handles a failed normal call start: code 40001 only logs, and any other code launches
 * CallStartDelayCoroutine on the main dispatcher, which retries once after three seconds.
 */
package app.agora.call

import com.obnotro.common.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求开始普通通话失败：渠道存在时在主线程延迟重试
 */
class CallStartErrorHandler(
    private val uid: Long,
    private val channel: String
): Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        if(code == 40001) XLog.i("Agora", "*************渠道不存在")
        else {
            XLog.i("Agora", "*************调用普通通话结束(异常调用)")
            CoroutineScope(Dispatchers.Main).launch { CallStartDelayCoroutine(uid, channel).run() }
        }
    }
}
