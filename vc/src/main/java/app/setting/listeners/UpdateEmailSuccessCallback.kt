/*
 * Runs after an email request succeeds. Only code type 0 writes the new email into the shared
 * cached user profile and saves it on the manager's scope. For every code type it then sets
 * sendSuccess and hides loading.
 */
package app.setting.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.setting.EmailVCViewModel
import app.user.info.UpdateEmailCoroutine
import app.user.info.UserInfoMgr
import kotlinx.coroutines.launch

class UpdateEmailSuccessCallback(
    private val _codeType: Int,
    private val email: String,
    private val model: EmailVCViewModel
) : ((EmptyResponse) -> Unit) {

    override fun invoke(unused: EmptyResponse) {
        // 修改成功
        if (_codeType == 0) {
            val infoMgr = UserInfoMgr.getInstance()
            val profile = infoMgr.getUserProfile().value
            // If the cached profile is null, both the local update and the background save are
            // skipped, but sendSuccess is still set.
            profile?.let {
                it.email = email
                infoMgr.getUserProfile().value = it
                // 更新邮箱
                infoMgr.scope.launch { UpdateEmailCoroutine(it)() }
            }
        }
        model.sendSuccess.value = true
        // 取消显示加载框
        model.loading.value = false
    }
}
