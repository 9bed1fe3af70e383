/*
 * When account deletion succeeds, ignores the empty response body, clears the loading flag and
 * sets agencyState to true so the deletion notice shows.
 */
package app.setting.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.setting.SettingViewModel

class DeleteAccountSuccessCallback(
    private val model: SettingViewModel
) : ((EmptyResponse) -> Unit) {
    override fun invoke(unused: EmptyResponse) {
        // 取消显示加载提示
        model.isDeleting.value = false
        // 显示注销提示
        model.agencyState.value = true
    }
}
