/*
 * Runs when input translation is switched on for the first time. It shows the translate guide
 * dialog once per activity, stores the translate-open flag as true and reports an event carrying
 * the system language. It does nothing if the flag is already set.
 */
package app.chat

import app.chat.room.controller.DeviceInfo
import app.im.message.CommonUtils
import app.statistics.StatisticsReporter
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.chat.TranslateGuideDialog

class TranslateGuideCheck(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        val showed = CommonUtils.isTranslateOpen(activity, true)
        if (!showed) {
            if (activity.firstShowInputTranslateDialog) {
                // The flag is cleared before showing, so later calls in this activity skip the
                // dialog.
                activity.firstShowInputTranslateDialog = false
                TranslateGuideDialog(activity!!).show()
            }
            CommonUtils.setTranslateOpen(activity, true)
            val tongju = DeviceInfo.getSystemLanguage()
            StatisticsReporter.reportWithDefaults("t000_translate_msg_open",tongju)

        }
    }
}
