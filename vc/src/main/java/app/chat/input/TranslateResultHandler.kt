/*
 * Handles a translated string for a MessageTranslateView: it stores the string, switches to state
 * 3, saves it with the original text and an empty middle argument, and reports a show event.
 */
package app.chat.input

import app.chat.room.controller.DeviceInfo
import app.statistics.StatisticsReporter
import com.obnotro.vc.widget.MessageTranslateView

class TranslateResultHandler(
    private val view: MessageTranslateView,
    private val originalText: String
) : (String) -> Unit {

    override fun invoke(p1: String) {
        view.translateResult = p1
        view.updateState(3)
        view.saveTranslateResult(originalText, "", p1)
        StatisticsReporter.reportWithDefaults("t000_translate_show", DeviceInfo.getSystemLanguage(), "1")
    }

}
