/*
 * Puts a MessageTranslateView back into state 1 when invoked.
 */
package app.chat.input

import com.obnotro.vc.widget.MessageTranslateView

class TranslateResetAction(private val view: MessageTranslateView) : () -> Unit {
    override fun invoke() {
        view.apply {
            updateState(1)
        }
    }
}
