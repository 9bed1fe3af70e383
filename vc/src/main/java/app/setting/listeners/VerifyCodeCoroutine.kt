/*
 * A suspendable call that sends the entered code, email and code type to the email view model
 * API's verifyEmailCode; VerifyEmailCode receives the code first, then the email.
 */
package app.setting.listeners

import com.obnotro.vc.bean.VerifyEmailCode
import com.obnotro.vc.func.setting.EmailVCViewModel

class VerifyCodeCoroutine(
    private val model: EmailVCViewModel,
    private val email: String,
    private val code: String,
    private val codeType: Int,
) {

    suspend operator fun invoke() = model.api.verifyEmailCode(VerifyEmailCode(code, email, codeType))

}
