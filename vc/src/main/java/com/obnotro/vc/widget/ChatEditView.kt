/*
 * Wraps one EditText that fills this frame, styles it in the constructor and passes hint, length,
 * line and colour setters straight through to it. Touches reach onInterceptTouchEvent first. It
 * either claims the whole stream when intercept is set, or feeds each event to a gesture detector
 * built around this view before normal dispatch goes on. A listener given to setOnClickListener is
 * only stored in clickListener and is not registered with the view.
 */
package com.obnotro.vc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import app.chat.input.ChatEditTapListener
import app.chat.input.SafeArrowKeyMovementMethod

class ChatEditView : FrameLayout {
    var editText: EditText
    var clickListener: View.OnClickListener? = null
    private val gestureDetector: GestureDetector

    var intercept = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (intercept) return true
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        editText = EditText(context)
        editText.background = null
        if (!isInEditMode) {
            editText.typeface = ResourcesCompat.getFont(BaseApplication.getApplication(), R.font.mulish_regular)
        }
        editText.hint = context.getString(R.string.yp)
        editText.setHintTextColor(resources.getColor(R.color.bb))
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        editText.maxLines = 4
        // The plain textSize assignment uses scaled-pixel units and replaces the dip size set just
        // above.
        editText.textSize = 14f
        editText.textAlignment = TEXT_ALIGNMENT_VIEW_START
        editText.movementMethod = SafeArrowKeyMovementMethod()
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(editText, layoutParams)
        gestureDetector = GestureDetector(context, ChatEditTapListener(this))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setHintText(text: String) {
        editText.hint = text
    }

    fun setMaxLength(maxLength: Int) {
        // This replaces the whole filter array, so any filter set earlier on the EditText is
        // dropped.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setMaxLines(maxLines: Int) {
        editText.maxLines = maxLines
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }
}
