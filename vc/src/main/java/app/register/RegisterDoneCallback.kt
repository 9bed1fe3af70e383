/*
 * Success callback for the avatar scan request. It clears loading and posts a true register result
 * with an empty code string, both through CommonUtils.postValue.
 */
package app.register

import app.im.message.CommonUtils
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.register.RegisterViewModel

class RegisterDoneCallback(
    private val viewModel: RegisterViewModel
) : Function1<EmptyResponse, Unit> {
    
    override fun invoke(response: EmptyResponse) {
        CommonUtils.postValue(viewModel.loading, false)
        CommonUtils.postValue(viewModel.registerResult, Pair(first = true, ""))
    }
}
