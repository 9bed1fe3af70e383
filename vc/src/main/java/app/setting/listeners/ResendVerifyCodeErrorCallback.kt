/*
 * When a resend fails, posts a false result carrying the error code as text, so code 500 becomes
 * "500", then hides the loading dialog.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.EmailVCViewModel

class ResendVerifyCodeErrorCallback(
    private val model: EmailVCViewModel
) : ((Int, String) -> Unit) {
    override fun invoke(errorCode: Int, msg: String) {
        // 失败
        model.resultLiveData.value = Pair(false, errorCode.toString())
        // 取消显示加载框
        model.loading.value = false
    }
}
