package com.lorrebex.qb

import android.widget.ImageView
import android.widget.TextView

/** How a user's name, age and level badge show in lists. */
object TextStyles {
    fun setNameStyle(view: TextView, vipLevel: Int, nameColor: String?) = view.applyNameStyle(vipLevel, nameColor)

    fun setAge(view: TextView, age: Int) = view.setAge(age)

    /** A call peer's name: a VIP's in gold. */
    fun setNameStyle(view: TextView, gender: Int, vip: Boolean) = view.applyNameStyle(if (vip) 1 else 0, "#FFB300")

    /** The level badge: the badge's image for that level. */
    fun setLevel(view: ImageView, level: Int) {
        view.setImageLevel(level)
    }
}

/** A user's name in their VIP name style ([nameStyle] 0: plain), bold when asked. */
fun TextView.applyVipName(vipLevel: Int, nameStyle: Int, bold: Boolean = false) {
    setTypeface(typeface, if (bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    if (vipLevel > 0 && nameStyle != 0) setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.tabSelected))
}
