/*
 * Handles going on after a screenshot warning: logs code "1" with the remote user and sends that
 * user a window-secure message with operation type 0, leaving the call open.
 */
package app.dialog.listeners

import app.agora.call.UserAgoraManager
import app.statistics.StatisticsReporter
import com.obnotro.im.bean.message.custom.WindowSecureBean

class ReportScreenshotAction(
    val manager: ScreenGuardManager,
    val bean: WindowSecureBean
) : Function0<Unit> {
    override fun invoke() {
        StatisticsReporter.reportPrivacyViolateCallContinue(
            "1",
            UserAgoraManager.getInstance().remoteUserId
        )
        manager.sendWindowSecureMessage(UserAgoraManager.getInstance().remoteUserId, bean, 0)
    }
}
