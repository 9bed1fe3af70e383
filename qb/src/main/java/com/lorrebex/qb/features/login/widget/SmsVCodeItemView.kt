/*
 * Shows one cell of an SMS verification code: a digit text and a cursor view that blinks while the
 * cell has focus. Callers set the text and color and toggle focus. Focusing starts an endless
 * one-second alpha animation on the cursor, and unfocusing hides the cursor and releases the
 * animator.
 */
package com.lorrebex.qb.features.login.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemSmsVCodeBinding

class SmsVCodeItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ItemSmsVCodeBinding

    /**
     * Reused by every animator that setTvFocus creates. In each 1000 ms cycle the cursor is opaque
     * for the first 400 ms, fades to zero by 500 ms, then stays hidden for the rest of the cycle.
     */
    private var alphaHolder: PropertyValuesHolder
    private var animator: ObjectAnimator? = null

    init {
        binding = ItemSmsVCodeBinding.bind(View.inflate(context, R.layout.item_sms_v_code, this))

        // 光标闪烁：前半段可见，后半段隐藏
        alphaHolder = PropertyValuesHolder.ofKeyframe(
                "alpha",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.4f, 1f),
                Keyframe.ofFloat(0.5f, 0f),
                Keyframe.ofFloat(1f, 0f)
        )
    }

    fun hasText(): Boolean =
            binding.tvSmsVCodeNum.text.isNotEmpty()

    fun setEnterTextColor(color: Int) {
        binding.tvSmsVCodeNum.setTextColor(color)
    }

    fun setEnterText(str: String?) {
        binding.tvSmsVCodeNum.text = str
    }

    fun setTvFocus(isFocus: Boolean) {
        if (isFocus) {
            binding.viewSmsVCodeCursor.visibility = View.VISIBLE
            // Cancelling first keeps repeated focus calls from leaving two animators running on
            // the same cursor.
            animator?.cancel()
            animator = ObjectAnimator.ofPropertyValuesHolder(binding.viewSmsVCodeCursor, alphaHolder)
                    .apply {
                        duration = 1000
                        repeatCount = ObjectAnimator.INFINITE
                        start()
                    }
        } else {
            binding.viewSmsVCodeCursor.visibility = View.GONE
            animator?.cancel()
            animator = null
        }
    }
}
