/*
 * Shows a full-screen overlay that starts hidden, swallows clicks and clears its SVGAView when it
 * is hidden or detached.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.image.ResourceUtils
import app.image.WindowUtils
import com.video.andr.R
import com.obnotro.common.widget.SVGAView

class PrivateUnlockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Given this as parent, inflate attaches the layout and returns this, so contentView is the
     * overlay itself and the styling below applies to it.
     */
    @JvmField
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.fr, this)

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        contentView.apply {
            setBackgroundColor(ResourceUtils.getColor(R.color.bq))
            setPadding(0, WindowUtils.getStatusBarHeight(), 0, 0)
            visibility = View.GONE
        }
        // A null listener still makes the view clickable, so taps stop here.
        setOnClickListener(null)
    }

    /**
     * 隐藏视图
     */
    fun hide() {
        visibility = View.GONE
        contentView.findViewById<SVGAView>(R.id.vh).clearSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }
}
