/*
 * Handles the choice to go on after a screen-recording warning in a video call: it logs code "2"
 * with the remote user, notifies that user with operation type 1, then ends the call.
 */
package app.dialog.listeners

import app.agora.call.UserAgoraManager
import app.statistics.StatisticsReporter
import com.obnotro.im.bean.message.custom.WindowSecureBean
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

class ReportRecordingAction(
    val manager: ScreenGuardManager,
    val bean: WindowSecureBean,
    val activity: AgoraVideoChatActivity
) : Function0<Unit> {
    override fun invoke() {
        StatisticsReporter.reportPrivacyViolateCallContinue(
            "2",
            UserAgoraManager.getInstance().remoteUserId
        )
        // The message goes out before closeVideoChatActivity ends the call and finishes the
        // screen.
        manager.sendWindowSecureMessage(UserAgoraManager.getInstance().remoteUserId, bean, 1)
        manager.closeVideoChatActivity(activity)
    }
}
