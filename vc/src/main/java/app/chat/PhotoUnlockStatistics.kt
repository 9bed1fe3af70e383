/*
 * Once an intimate photo or video is unlocked, reports a statistics event and hides the private
 * unlock view.
 */
package app.chat

import app.statistics.StatisticsReporter
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.func.chat.ChatActivity

class PhotoUnlockStatistics(private val message: FileMessage, private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        // Video maps to "1" and anything else to "2".
        val fileType = if (message!!.isVideo()) "1" else "2"
        // A negative gid is reported as 0.
        val gid = if (message!!.gid < 0) 0 else message!!.gid
        // Burn maps to "1" and no burn to "0".
        val burn = if (message!!.burn) "1" else "0"
        val targetUserId = activity.uid
        StatisticsReporter.reportWithDefaults("t000_intimate_photo_unlock", fileType, entrance = gid.toString(), tab = burn, position = targetUserId.toString())
        activity.binding.privateUnlockView.hide()
    }
}
