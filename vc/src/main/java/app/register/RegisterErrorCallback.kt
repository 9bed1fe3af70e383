/*
 * Error callback for the avatar scan request. It clears loading and posts a false register result
 * that carries the code as text, for example "500", and it ignores msg.
 */
package app.register

import app.im.message.CommonUtils
import com.obnotro.vc.func.register.RegisterViewModel

class RegisterErrorCallback(
    private val viewModel: RegisterViewModel
) : Function2<Int, String, Unit> {
    
    override fun invoke(code: Int, msg: String) {
        viewModel.loading.postValue(false)
        CommonUtils.postValue(viewModel.registerResult, Pair(first = false, code.toString()))
    }
}
