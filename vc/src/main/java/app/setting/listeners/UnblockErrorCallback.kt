/*
 * When an unblock fails, posts a null selected profile so no user is reported as unblocked, then
 * hides the loading dialog.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.BlackListViewModel

class UnblockErrorCallback(
    private val model: BlackListViewModel
) : ((Int, String) -> Unit) {
    override fun invoke(errorCode: Int, msg: String) {
        // 传空
        model.selectedProfile.value = null
        // 取消显示加载框
        model.isLoading.value = false
    }
}
