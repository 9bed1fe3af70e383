/*
 * Inflates layout a2 into this ConstraintLayout and reads the CustomActionBar styled attributes to
 * show left and right icons, with optional margins, and a coloured title. Icon clicks go through
 * listener objects created with this view. setLeftClickListener and setRightClickListener only
 * store callbacks in the internal fields. The later setters change images or the title at runtime.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.andr.R
import com.obnotro.vc.databinding.ActionBarBinding
import app.chat.input.ActionBarLeftClickListener
import app.chat.input.ActionBarRightClickListener
import app.image.setClickListener
import app.image.setVisible

class CustomActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ActionBarBinding = ActionBarBinding.bind(View.inflate(context, R.layout.a2, this))

    internal var leftClickListener: (() -> Unit)? = null

    internal var rightClickListener: (() -> Unit)? = null


    init {
        // Indices are the attribute positions within R.styleable.CustomActionBar
        context.obtainStyledAttributes(attrs, R.styleable.CustomActionBar, 0,0).apply {
            // The left margin (index 1) is read only when a left drawable (index 0) is given. The
            // value -1 marks the attribute as absent, and then the layout's own margin is kept.
            getDrawable(0)?.let { src ->
                binding.ivLeft.setVisible(true)
                binding.ivLeft.setImageDrawable(src)
                val leftMargin = getDimensionPixelSize(1, -1)
                if (leftMargin != -1) {
                    val params = binding.ivLeft.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = leftMargin
                    binding.ivLeft.layoutParams = params
                }
            }
            getDrawable(2)?.let { src ->
                binding.ivRight.setVisible(true)
                binding.ivRight.setImageDrawable(src)
                val rightMargin = getDimensionPixelSize(3, -1)
                if (rightMargin != -1) {
                    val params = binding.ivRight.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = rightMargin
                    binding.ivRight.layoutParams = params
                }
            }
            // The title colour (index 4) is applied only together with a title string (index 5),
            // and it falls back to the parsed grey when unset.
            getString(5)?.let {
                binding.tvTitle.setVisible(true)
                binding.tvTitle.text = it
                val titleTextColor = getColor(4, Color.parseColor("#3C3C43"))
                binding.tvTitle.setTextColor(titleTextColor)
            }
            // The TypedArray must be recycled once all indices are read, and no getter may run on
            // it after this.
            recycle()
        }
        binding.ivLeft.setClickListener(ActionBarLeftClickListener(this))
        binding.ivRight.setClickListener(ActionBarRightClickListener(this))
    }

    fun setLeftClickListener(function: () -> Unit) {
        leftClickListener = function
    }

    /**
     * Only the image changes; ivLeft's visibility stays as it was, whereas setTitle also makes the
     * title visible.
     */
    fun setLeftSrc(resId: Int) {
        binding.ivLeft.setImageResource(resId)
    }

    fun setRightClickListener(function: () -> Unit) {
        rightClickListener = function
    }

    fun setRightSrc(resId: Int) {
        binding.ivRight.setImageResource(resId)
    }

    fun setTitle(title: String) {
        binding.tvTitle.setVisible(true)
        binding.tvTitle.text = title
    }
}
