/*
 * TextView whose touch result comes from an attached LinkTouchMovementMethod when one is set, and
 * otherwise from the normal TextView handling.
 */
package com.lorrebex.libs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import span.LinkTouchMovementMethod

class ClickSpannableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var linkMovementMethod: LinkTouchMovementMethod? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super.onTouchEvent runs every time, so the default handling still happens; its result is
        // replaced by handleTouch() only when a method is attached.
        var handled = super.onTouchEvent(event)
        if (linkMovementMethod != null) {
            handled = linkMovementMethod!!.handleTouch()
        }
        return handled
    }

    fun setLinkTouchMovementMethod(linkTouchMovementMethod: LinkTouchMovementMethod) {
        this.linkMovementMethod = linkTouchMovementMethod
    }
}
