/*
 * A ScrollView whose height is capped at its maxHeight attribute when that value is positive.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.lorrebex.qb.R

/**
 * @description : 作用: 可设置最大高度值的ScrollView:必须给自己设置的maxHeight大于0, size才有意义，否则size就设置为默认大小
 */
class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {
    private var maxHeight: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // Non-positive values, including the default 0 and the match_parent or wrap_content
        // constants, leave measuring unchanged.
        maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, 0)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight > 0) {
            // AT_MOST lets short content stay smaller than the cap; the parent's height spec is
            // replaced here.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Applied at the next measure pass.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}
