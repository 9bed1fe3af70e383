/*
 * When a resend succeeds, posts a true result paired with the email the code was sent to, then
 * hides the loading dialog; the response body is ignored.
 */
package app.setting.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.setting.EmailVCViewModel

class ResendVerifyCodeSuccessCallback(
    private val model: EmailVCViewModel,
    private val email: String
) : ((EmptyResponse) -> Unit) {

    override fun invoke(unused: EmptyResponse) {
        // 成功
        model.resultLiveData.value = Pair(true, email)
        // 取消显示加载框
        model.loading.value = false
    }

}
