package com.lorrebex.qb

import android.widget.ImageView

/** Theme colour attributes the decoration screens colour their tabs with. */
object Attrs {
    val tabTextSelected: Int get() = R.attr.tab_text_selected
    val tabTextNormal: Int get() = R.attr.tab_text_normal
}

/** The level badge for [level]. */
fun setLevelIcon(view: ImageView, level: Int) = TextStyles.setLevel(view, level)
