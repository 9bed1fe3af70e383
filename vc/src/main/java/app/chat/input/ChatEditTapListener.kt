/*
 * Forwards single taps on a ChatEditView to its clickListener, if one is set.
 */
package app.chat.input

import android.view.GestureDetector
import android.view.MotionEvent
import com.obnotro.vc.widget.ChatEditView

/**
 * 单击监听器，用于处理单击事件
 */
internal class ChatEditTapListener(private val editView: ChatEditView) : GestureDetector.SimpleOnGestureListener() {
    
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        editView.clickListener?.onClick(editView)
        // Returning false leaves the tap unconsumed.
        return false
    }
}
