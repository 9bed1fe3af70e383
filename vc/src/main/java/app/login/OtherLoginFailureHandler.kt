/*
 * Handles a failed login: toasts a resource string plus ":207-" and the code, then clears the view
 * model's loading flag.
 */
package app.login

import app.image.ToastUtils
import app.image.ViewUtils
import com.video.andr.R
import com.obnotro.vc.func.login.OtherLoginViewModel

/**
 * 登录失败的回调
 */
class OtherLoginFailureHandler(private val viewModel: OtherLoginViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":207-$code")
        viewModel.loading.value = false
    }
}
