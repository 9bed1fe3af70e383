/*
 * A text view whose touch result can be decided by a ClickableLinkMovementMethod supplied through
 * setLinkTouchMovementMethod.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.chat.room.controller.ClickableLinkMovementMethod

class CustomClickSpannableTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    private var linkTouchMovementMethod : ClickableLinkMovementMethod? = null
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super still runs on every touch. Once a link method is set, the event counts as handled
        // only while its pressedSpan is non-null, whatever super returned.
        var touchState = super.onTouchEvent(event)
        linkTouchMovementMethod?.run {
            touchState = pressedSpan != null
        }
        return touchState
    }

    fun setLinkTouchMovementMethod(linkTouchMovementMethod: ClickableLinkMovementMethod) {
        this.linkTouchMovementMethod = linkTouchMovementMethod
    }
}
