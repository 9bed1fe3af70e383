/*
 * Success callback for the normal call start request, kept as one stateless shared instance, that
 * only logs the start.
 */
package app.agora.call

import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

/**
 * 请求开始普通通话成功
 */
class CallStartSuccessLogger: Function1<EmptyResponse, Unit> {

    companion object { val instance: CallStartSuccessLogger = CallStartSuccessLogger() }

    override fun invoke(p: EmptyResponse) {
        XLog.i("Agora", "*************调用普通通话开始成功")
    }
}
