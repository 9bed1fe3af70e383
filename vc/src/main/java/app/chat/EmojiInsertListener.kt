/*
 * Inserts the chosen emoji into the input field at the selection start. Any selected text is kept,
 * and the emoji goes in front of it.
 */
package app.chat

import com.obnotro.vc.func.adapter.EmojiListAdapter
import com.obnotro.vc.func.chat.ChatActivity

/** 点击 Emoji 表情项：将表情内容插入到输入框光标位置 */
class EmojiInsertListener(private val activity: ChatActivity) : EmojiListAdapter.OnEmojiSelectedListener {
    override fun onEmojiSelected(emoji: String) {
        activity.binding.inputView.editText.text
            .insert(activity.binding.inputView.editText.selectionStart, emoji)
    }
}
