/*
 * An error callback that ignores the code and the message and sets the view to state 2.
 */
package app.chat.input

import com.obnotro.vc.widget.MessageTranslateView

class TranslateStateTwoHandler(private val view: MessageTranslateView) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        view.updateState(2)
    }
}
