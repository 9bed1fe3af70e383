/*
 * When account deletion fails, ignores the error code and message, clears the loading flag and
 * keeps the deletion notice hidden.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.SettingViewModel

class DeleteAccountErrorCallback(
    private val model: SettingViewModel
) : ((Int, String) -> Unit) {
    override fun invoke(errorCode: Int, msg: String) {
        // 取消显示加载提示
        model.isDeleting.value = false
        // 不显示注销提示
        model.agencyState.value = false
    }
}
