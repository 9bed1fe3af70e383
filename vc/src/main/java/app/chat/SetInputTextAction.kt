/*
 * The string goes to the inner EditText first, then is stored as inputView's tag.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

/**
 * 把文本填入输入框，并记在输入控件的 tag 上。
 */
class SetInputTextAction(
    private val activity: ChatActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.binding.inputView.editText.setText(text)
        activity.binding.inputView.setTag(text)
    }
}
