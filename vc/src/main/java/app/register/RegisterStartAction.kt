/*
 * Requests the new-user reward through RegisterSuccessJob. Both outcomes lead to
 * RegisterCompleteAction: success hands it to a wallet update through EmptyResponseCallback, and
 * errors run it directly through RegisterErrorRelay.
 */
package app.register

import app.im.message.CommonUtils
import com.obnotro.vc.func.register.RegisterViewModel

class RegisterStartAction(
    private val viewModel: RegisterViewModel
) : Function0<Unit> {
    
    override fun invoke() {
        val completeAction = RegisterCompleteAction(viewModel)
        val successCallback = EmptyResponseCallback(completeAction)
        val errorCallback = RegisterErrorRelay(completeAction)
        val job = RegisterSuccessJob(viewModel)
        
        CommonUtils.requestWithCallbacks(viewModel, job::invoke, successCallback, errorCallback)
    }
}
