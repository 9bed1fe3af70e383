/*
 * Opens the feedback screen from the phone login screen, passing false and "3"; the VC screen
 * passes "4".
 */
package app.login

import com.obnotro.vc.func.feedback.FeedbackActivity
import com.obnotro.vc.func.login.LoginPhoneActivity

class LoginPhoneFeedbackAction(
    val activity: LoginPhoneActivity,
) : Function0<Unit> {
    override fun invoke() {
        FeedbackActivity.start(activity, false, "3")
    }
}
