/*
 * Exposes the view's suspending getTranslate call as a suspend function that returns the
 * translated string.
 */
package app.chat.input

import com.obnotro.vc.widget.MessageTranslateView

class RequestTranslateLambda(private val view: MessageTranslateView) : suspend () -> String {
    override suspend fun invoke(): String {
        return view.getTranslate()
    }
}
