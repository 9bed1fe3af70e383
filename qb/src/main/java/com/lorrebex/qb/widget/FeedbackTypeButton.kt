/*
 * A ConstraintLayout whose children act as a single-choice group. After inflation, each child
 * becomes a click target, and a click marks only that child selected and passes its index to
 * onItemSelect.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class FeedbackTypeButton(context: Context, attributeSet: AttributeSet)
    :ConstraintLayout(context,attributeSet),View.OnClickListener{

    var onItemSelect : ((Int)->Unit)?=null

    private val items =arrayListOf<View>()

    /**
     * Stays -1 until the first click.
     */
    var selectedItem = -1

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            view.setOnClickListener(this)
            items.add(view)
        }
    }

    override fun onClick(v: View?) {
        items.forEach {
            it.isSelected = it == v
        }
        selectedItem = items.indexOf(v)
        onItemSelect?.invoke(selectedItem)
    }
}
