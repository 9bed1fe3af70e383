/*
 * Click listener whose onClick forwards to onSafeClick only when isFastClick() returns false;
 * implementers override onSafeClick.
 */
package com.lorrebex.libs.utils

import android.view.View

/** A click listener that ignores a tap coming too soon after the last one. */
interface SafeClickListener : View.OnClickListener {
    fun onSafeClick(v: View)

    override fun onClick(v: View) {
        if (!isFastClick()) onSafeClick(v)
    }
}
