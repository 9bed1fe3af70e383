/*
 * Inflates a fixed item layout into this ConstraintLayout and fills its icon and title from XML
 * attributes once, during construction. After that, the only change it offers is showing or hiding
 * the red dot.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R

/**
 * 我页面的列表 item
 */
class MeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as root attaches the layout here, and property initializers run
     * before init, so content and redDot exist when init reads them.
     */
    val content: View =
        LayoutInflater.from(context).inflate(R.layout.viewMeItem, this)
    val redDot: View = content.findViewById(R.id.redDot)

    fun setRedDotVisible(visible: Boolean) {
        redDot.setVisible(visible)
    }

    init {
        val typed = context.obtainStyledAttributes(
            attrs, R.styleable.meItemViewAttrs
        )
        val drawable = typed.getResourceId(R.styleable.meItemViewAttrs_meItemIcon, -1)
        // -1 stands for an absent meItemIcon attribute, which leaves the icon as the layout
        // defines it.
        if (drawable != -1) {
            content.findViewById<ImageView>(R.id.ivMeItemIcon)
                .setImageResource(drawable)
        }
        val text = typed.getString(R.styleable.meItemViewAttrs_meItemTitle)
        if (text != null) {
            content.findViewById<TextView>(R.id.tvMeItemTitle)
                .setText(text)
        }
        typed.recycle()
    }
}
