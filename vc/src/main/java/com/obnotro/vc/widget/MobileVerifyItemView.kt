/*
 * Acts as one cell of a code entry. It shows a single character from its inflated layout and,
 * while focused, blinks a cursor view through a repeating alpha animation.
 */
package com.obnotro.vc.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.image.setVisible
import com.video.andr.R
import com.obnotro.vc.databinding.ItemMobileVerifyBinding

class MobileVerifyItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    lateinit var binding : ItemMobileVerifyBinding
    private lateinit var alphaHolder: PropertyValuesHolder
    private var cursorAnimator: ObjectAnimator? = null

    init {
        val root = View.inflate(context, R.layout.f0, this)
        binding = ItemMobileVerifyBinding.bind(root)
        // Over one 1500ms cycle the cursor stays fully visible for 600ms, fades to 0 by 675ms,
        // then stays hidden for 825ms before snapping back.
        alphaHolder = PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.4f, 1f),
            Keyframe.ofFloat(0.45f, 0f),
            Keyframe.ofFloat(1f, 0f)
        )
    }

    fun setText(str: String?) {
        binding.tvNumber.text = str
    }



    fun setFocus(isFocus: Boolean) {
        if (isFocus) {
            binding.viewCursor.setVisible(true)
            // Cancelling first keeps at most one infinite animator per cell when focus is set
            // again.
            cursorAnimator?.cancel()
            cursorAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.viewCursor, alphaHolder)?.apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else {
            binding.viewCursor.setVisible(false)
            cursorAnimator?.cancel()
            cursorAnimator = null
        }
    }

}
