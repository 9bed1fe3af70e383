/*
 * Toolbar built from LayoutCommonToolbarBinding, with a left icon, a right icon and a title set
 * from XML attributes. The constructor inflates the layout and applies the attributes, onMeasure
 * fixes the height, and the setters attach click listeners or change the title afterwards. In the
 * layout editor nothing is inflated, so binding stays unassigned there and the setters must not be
 * called.
 */
package com.lorrebex.libs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorrebex.lib.databinding.LayoutCommonToolbarBinding
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.lib.R

class CommonToolBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    lateinit var binding: LayoutCommonToolbarBinding

    init {
        if (!isInEditMode) {
            binding = LayoutCommonToolbarBinding.inflate(LayoutInflater.from(context), this)
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CommonToolBar)
            val leftIcon = ta.getResourceId(R.styleable.CommonToolBar_leftIcon, 0)
            val rightIcon = ta.getResourceId(R.styleable.CommonToolBar_rightIcon, 0)
            val title = ta.getString(R.styleable.CommonToolBar_title)
            val defColor = ScreenUtils.getColorRes(context, R.color.toolbar_title)
            val titleColor = ta.getInt(R.styleable.CommonToolBar_titleColor, defColor)
            // A missing icon attribute reads as 0, which hides that button; setImageResource(0)
            // then leaves it without an image.
            binding.ivLeft.visibility = if (leftIcon != 0) View.VISIBLE else View.GONE
            binding.ivLeft.setImageResource(leftIcon)
            binding.ivRight.visibility = if (rightIcon != 0) View.VISIBLE else View.GONE
            binding.ivRight.setImageResource(rightIcon)
            binding.tvTitle.text = title
            binding.tvTitle.setTextColor(titleColor)
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always the toolbar_height dimension in EXACTLY mode, whatever the parent
        // asks for; the width spec passes through unchanged.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            context.resources.getDimensionPixelSize(R.dimen.toolbar_height),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun setLeftBtn(onClick: OnClickListener) {
        binding.ivLeft.setOnClickListener(onClick)
    }

    fun setRightBtn(onClick: OnClickListener) {
        binding.ivRight.setOnClickListener(onClick)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
