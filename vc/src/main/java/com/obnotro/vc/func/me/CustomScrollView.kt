/*
 * A NestedScrollView that, after the base class handles each scroll change, passes the new
 * vertical offset to an optional callback.
 */
package com.obnotro.vc.func.me

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomScrollView(
        context: Context,
        attrs: AttributeSet?
) : NestedScrollView(context, attrs) {

    var onScrollChange: ((Int)->Unit)? = null

    override fun onScrollChanged(
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // Only scrollY is forwarded, and nothing is sent while no callback is set.
        onScrollChange?.invoke(scrollY)
    }
}
