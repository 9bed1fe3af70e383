/*
 * When logout succeeds, clears isDeleting, the same loading flag that account deletion uses, and
 * sets acceptVideoState to true so the notice shows.
 */
package app.setting.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.setting.SettingViewModel

class LogoutSuccessCallback(
    private val model: SettingViewModel
) : ((EmptyResponse) -> Unit) {
    override fun invoke(unused: EmptyResponse) {
        // 取消显示加载提示
        model.isDeleting.value = false
        // 显示提示
        model.acceptVideoState.value = true
    }
}
