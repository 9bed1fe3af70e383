/*
 * Wraps a click listener and drops clicks that ViewUtils flags as fast; clicks that pass go to the
 * stored view, not to the clicked one.
 */
package com.lorrebex.qb.features.chat

import android.view.View
import com.lorrebex.libs.utils.ViewUtils

class DebouncedClickListener(private val listener: View.OnClickListener, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ViewUtils.isFastClick()) {
            this.listener.onClick(this.view)
        }
    }
}
