/*
 * On each result sets the view model's buttonEnabled to false and its loading to the success flag
 * through CommonUtils.setLiveValue.
 */
package app.login

import app.im.message.CommonUtils
import com.obnotro.vc.func.login.LoginPhoneViewModel

/** Result of a code request: ends the sending state, then posts whether a code went out (PhoneSendCodeObserver). */
class SendCodeCallback(private val viewModel: LoginPhoneViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        CommonUtils.setLiveValue(viewModel.buttonEnabled, false)
        CommonUtils.setLiveValue(viewModel.loading, success)
    }
}
