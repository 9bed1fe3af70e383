/*
 * When logout fails, ignores the code and message, clears isDeleting and sets acceptVideoState to
 * false so no notice appears.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.SettingViewModel

class LogoutErrorCallback(
    private val model: SettingViewModel
) : ((Int, String) -> Unit) {
    override fun invoke(errorCode: Int, msg: String) {
        // 取消显示加载提示
        model.isDeleting.value = false
        // 不显示提示
        model.acceptVideoState.value = false
    }
}
