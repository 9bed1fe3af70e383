package app.agora.call

import com.obnotro.common.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Manager callback for a failed call-stop request. */
class CallFailureHandler(private val targetId: Long, private val channel: String) :
    Function2<Int, String, Unit> {
  override fun invoke(code: Int, msg: String) {
    // Code 40001 means the channel no longer exists, so nothing more is sent.
    if (code == 40001) {
      XLog.e("Agora", "*************渠道不存在")
    } else {
      XLog.e("Agora", "*************调用匹配通话结束(异常调用)")
      // Any other failure retries the match start once after 3 s; if that fails too, the call is stopped.
      CoroutineScope(Dispatchers.Main).launch { callStartMatchDelayCoroutine(targetId, channel) }
    }
  }
}
