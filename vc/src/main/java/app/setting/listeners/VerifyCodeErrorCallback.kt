/*
 * When verification fails, sets sendSuccess to false without showing any message, discards the
 * error code and text, then hides loading.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.EmailVCViewModel

class VerifyCodeErrorCallback(
    private val model: EmailVCViewModel
) : ((Int, String) -> Unit) {

    override fun invoke(errorCode: Int, msg: String) {
        // 没有文字提示
        model.sendSuccess.value = false
        // 取消显示加载框
        model.loading.value = false
    }
}
