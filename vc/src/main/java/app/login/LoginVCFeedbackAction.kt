/*
 * Opens the feedback screen from the VC login screen, passing false and "4".
 */
package app.login

import com.obnotro.vc.func.feedback.FeedbackActivity
import com.obnotro.vc.func.login.LoginVCActivity

class LoginVCFeedbackAction(
    val activity: LoginVCActivity,
) : Function0<Unit> {
    override fun invoke() {
        FeedbackActivity.start(activity, false, "4")
    }
}
