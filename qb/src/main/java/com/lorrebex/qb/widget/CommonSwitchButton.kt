/*
 * An image view used as an on/off switch. Each click passes the flipped checked state to
 * setCheckStatus, which swaps the image between the on and off drawables.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R

class CommonSwitchButton(context: Context, attributeSet: AttributeSet)
    :AppCompatImageView(context,attributeSet),View.OnClickListener {

    private var checked = false

    private var enabled = false


    init {
        setOnClickListener(this)
        enabled = true
    }


    override fun onClick(v: View?) {
        if (enabled) {
            setCheckStatus(!checked)
        } else {
            onDisabledClick?.invoke()
        }
    }

    /**
     * Only sets the flag; unlike setCheckStatus, it leaves the shown image unchanged.
     */
    fun setCheck(boolean: Boolean) {
        this.checked = boolean
    }

    fun isChecked() = checked

    fun setCheckStatus(boolean: Boolean?) {
        // A null argument counts as unchecked.
        checked = boolean == true
        if (checked) {
            setImageResource(R.drawable.switchOn)
        } else {
            setImageResource(R.drawable.switchOff)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever size the parent offers is replaced by a fixed 47 by 28 dp.
        setMeasuredDimension(ScreenUtils.dpToPx(47),ScreenUtils.dpToPx(28))
    }

    var onDisabledClick: (() -> Unit)? = null
}
