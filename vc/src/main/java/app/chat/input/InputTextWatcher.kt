/*
 * Copies each text change into the owning InputTranslateView and drives its state machine.
 */
package app.chat.input

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框文字监听器
 */
class InputTextWatcher(private val owner: InputTranslateView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        owner.inputText = s.toString()
        // In state 1 the action is enabled only for non-empty input, and any edit in a later state
        // drops back to 1.
        if (owner.state == 1) {
            owner.actionText.isEnabled = owner.inputText.isNotEmpty()
        } else if (owner.state > 1) {
            // 状态大于 1 时，输入改动后回到状态 1
            owner.updateState(1)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
