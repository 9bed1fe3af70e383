/*
 * Text movement method that swallows exceptions thrown while handling a touch release, reporting
 * the event as unhandled instead.
 */
package app.chat.input

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * 安全的 ArrowKeyMovementMethod 封装
 *
 * 抬起事件时捕获 onTouchEvent 抛出的异常，避免应用崩溃
 */
class SafeArrowKeyMovementMethod : ArrowKeyMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Other actions, and a null event, reach the superclass unguarded.
        if (event?.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        return try {
            super.onTouchEvent(widget, buffer, event)
        } catch (e: Exception) {
            false
        }
    }
}
