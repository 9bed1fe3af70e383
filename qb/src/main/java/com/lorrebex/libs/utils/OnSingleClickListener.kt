/*
 * A click listener that forwards a tap to onSingleClick unless ViewUtils reports a fast click.
 */
package com.lorrebex.libs.utils

import android.view.View

/** A click listener that drops taps within ViewUtils' fast-click window. */
interface OnSingleClickListener : View.OnClickListener {
    fun onSingleClick(view: View)

    override fun onClick(v: View) {
        if (!ViewUtils.isFastClick()) onSingleClick(v)
    }
}
