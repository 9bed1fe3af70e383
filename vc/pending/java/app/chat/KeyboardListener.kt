package app.chat

import com.obnotro.common.XLog
import com.obnotro.vc.func.chat.ChatActivity
import app.chat.room.controller.SoftKeyboardListener

/**
 * Stores the new keyboard height before resizing media, since adjustMediaHeights reads it.
 */
class KeyboardListener(private val activity: ChatActivity) : SoftKeyboardListener {
    override fun onKeyboardHeightChanged(height: Int) {
        XLog.log("about_chat", "键盘高度发生变化 $height")
        activity.keyboardHeight = height
        activity.adjustMediaHeights()
    }

    override fun onEmojiPanelVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Resets the input panel whenever the emoji panel appears.
            activity.binding.inputPanel.reset()
        }
    }
}
