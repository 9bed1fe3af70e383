package app.chat

import com.obnotro.common.XLog
import com.obnotro.vc.func.chat.ChatActivity
import app.chat.room.controller.KeyboardHeightTracker

/**
 * Stores the new keyboard height before resizing media, since adjustMediaHeights reads it.
 */
class KeyboardListener(private val activity: ChatActivity) : KeyboardHeightTracker.KeyboardHeightListener {
    override fun onKeyboardHeightChanged(height: Int) {
        XLog.log("about_chat", "键盘高度发生变化 $height")
        activity.keyboardHeight = height
        activity.adjustMediaHeights()
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            // The keyboard takes the panels' place: they close when it shows.
            activity.hidePanels()
        }
    }
}
