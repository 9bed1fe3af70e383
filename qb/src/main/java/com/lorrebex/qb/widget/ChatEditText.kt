/*
 * Wraps a styled EditText in a FrameLayout and forwards hint, color, line and length settings to
 * it. Touches inside the frame go to a gesture detector whose single tap calls the listener given
 * through setOnClickListener, and the tap still reaches the EditText. Setting intercept sends
 * every touch to the frame instead.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.lorrebex.qb.R

class ChatEditText(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var clickListener: View.OnClickListener? = null
    var editText: EditText
    private val gestureDetector: GestureDetector
    /**
     * When true, every touch is intercepted, so the inner EditText receives none.
     */
    var intercept: Boolean = false

    init {
        editText = EditText(context).apply {
            background = null
            hint = context.getString(R.string.chatInputHint)
            setTextAppearance(context, R.style.chatInputText)
            setHintTextColor(context.resources.getColor(R.color.chatInputHint))
            maxLines = 4
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER_VERTICAL
            movementMethod = TextMovementMethod()
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        editText.setPadding(0,0,0,0)
        addView(editText, params)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clickListener?.onClick(this@ChatEditText)
                return false
            }
        })
    }

    fun setHintText(text: String) {
        editText.hint = text
    }

    fun setHintColor(color: Int) {
        editText.setHintTextColor(color)
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setMaxLines(maxLines: Int) {
        editText.maxLines = maxLines
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so any filter set earlier on editText is dropped.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    @Suppress("DEPRECATED_IDENTITY_EQUALS")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (intercept) return true
        // Coordinates are relative to this view. An event outside 0..width and 0..height is taken
        // by this frame instead of the EditText.
        if(event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()){
            gestureDetector.onTouchEvent(event)
        }else{
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Stores the listener without calling super, so the frame itself is not made clickable. The
     * gesture detector's single tap is what invokes it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    fun clearText() {
        // Sends one delete key-down, so the EditText handles it like a single backspace press.
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        editText.dispatchKeyEvent(event)
    }
}
