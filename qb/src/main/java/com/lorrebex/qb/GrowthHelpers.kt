/*
 * Small view helpers for level badges, VIP names and a shake effect, delegating to TextStyles and
 * applyVipName.
 */
package com.lorrebex.qb

import android.widget.ImageView

/** Theme colour attributes the decoration screens colour their tabs with. */
object Attrs {
    /**
     * Getters return attribute ids; callers resolve them against a theme to get the actual
     * colours.
     */
    val tabTextSelected: Int get() = R.attr.tab_text_selected
    val tabTextNormal: Int get() = R.attr.tab_text_normal
}

/** The level badge for [level]. */
fun setLevelIcon(view: ImageView, level: Int) = TextStyles.setLevel(view, level)

/** The level badge of a moment's author. */
fun ImageView.setLevel(level: Int) = TextStyles.setLevel(this, level)

/** A name in the VIP colour for a VIP ([vipLevel] above 0) or an SVIP. */
fun android.widget.TextView.setVipNickname(vipLevel: Int, svip: Boolean) = applyVipName(if (svip) 1 else vipLevel, 1)

/** A short shake, as a like button gives when tapped. */
fun android.view.View.shake() {
    // Rotates from 0 to -15 to 15 and back to 0 degrees over 300 ms.
    android.animation.ObjectAnimator.ofFloat(this, "rotation", 0f, -15f, 15f, 0f).setDuration(300).start()
}
