/*
 * A suspendable function object that asks the email view model's API to send a verification code,
 * packing the stored email and code type into a GetEmailVerifyCode request.
 */
package app.setting.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.GetEmailVerifyCode
import com.obnotro.vc.func.setting.EmailVCViewModel

class ResendVerifyCodeCoroutine(
    private val model: EmailVCViewModel,
    private val email: String,
    private val codeType: Int,
) : suspend () -> EmptyResponse {

    override suspend operator fun invoke() = model.api.sendVerificationCode(GetEmailVerifyCode(email, codeType))

}
