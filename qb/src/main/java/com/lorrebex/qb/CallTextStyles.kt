/*
 * Maps the call screens' names for the name and age helpers onto applyVipName and setAge.
 */
package com.lorrebex.qb

import android.widget.TextView

// The name and age styles under the names the call screens use.

fun TextView.applyNameStyle(vipLevel: Int, nobleLevel: Int = 0, showIcon: Boolean = false, gender: Int = 0, isOnline: Boolean = false) =
    applyVipName(vipLevel, nobleLevel)

/**
 * nameStyle passes straight through, so 0 leaves the colour untouched whatever the VIP level.
 */
fun TextView.setNameStyle(vipLevel: Int, nameStyle: Int, highlight: Boolean) = applyVipName(vipLevel, nameStyle, highlight)

/**
 * A null age becomes 0, which setAge shows as blank.
 */
fun TextView.showAge(age: Int?) = setAge(age ?: 0)

fun TextView.applyAgeStyle(age: Int) = setAge(age)

fun TextView.setNickname(vipLevel: Int, nickname: String?, highlight: Boolean) {
    text = nickname
    applyVipName(vipLevel, 0, highlight)
}

/** The age tag in the gender's colour (0 male, 1 female). */
fun TextView.setSex(gender: Int) = setBackgroundResource(if (gender == 1) R.drawable.bg_age_pink else R.drawable.bg_age_blue)
