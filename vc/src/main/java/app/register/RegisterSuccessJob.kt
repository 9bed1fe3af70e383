package app.register

import com.obnotro.vc.func.register.RegisterViewModel

/**
 * Coroutine for registration success side effects
 */
class RegisterSuccessJob(
    private val viewModel: RegisterViewModel
) {
    
    /**
     * Executes post-registration tasks
     */
    suspend fun invoke() = viewModel.registerApi.drawNewUserReward()
}
