/*
 * Maps user attributes onto views: name colours through the TextView extensions, ages, level
 * badges, and the tag lists read from string-array resources. Tag ids are positions in the
 * flattened list of all groups, so interestName, characterName and tagIds all depend on the arrays
 * keeping their order.
 */
package com.lorrebex.qb

import android.widget.ImageView
import android.widget.TextView
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.TagGroup

/** How a user's name, age and level badge show in lists. */
object TextStyles {
    /**
     * vipLevel acts as the name effect, so level 0 or a null colour leaves the text colour as it
     * was.
     */
    fun setNameStyle(view: TextView, vipLevel: Int, nameColor: String?) = view.applyNameStyle(vipLevel, nameColor)

    fun setAge(view: TextView, age: Int) = view.setAge(age)

    /** A call peer's name: a VIP's in gold. */
    fun setNameStyle(view: TextView, gender: Int, vip: Boolean) = view.applyNameStyle(if (vip) 1 else 0, "#FFB300")

    /** The interest tags to pick from, by group; a tag's id is its place among all of them, from 1. */
    fun interestGroups(): List<TagGroup> = groups(R.array.interest_groups, R.array.interests_sports, R.array.interests_arts)

    /** The character tags to pick from, numbered the same way. */
    fun characterGroups(): List<TagGroup> = groups(R.array.character_groups, R.array.characters)

    /**
     * With sports [a, b, c] and arts [d, e], id 4 is d; 0, negative ids and ids past the end give
     * an empty string.
     */
    fun interestName(id: Int): String = interestGroups().flatMap { it.tags }.getOrElse(id - 1) { "" }

    fun characterName(id: Int): String = characterGroups().flatMap { it.tags }.getOrElse(id - 1) { "" }

    /** The ids of tag [names] in [groups], as the profile keeps them ("1,5"). */
    fun tagIds(groups: List<TagGroup>, names: List<String>): String =
        names.map { groups.flatMap { g -> g.tags }.indexOf(it) + 1 }.filter { it > 0 }.joinToString(",")

    /**
     * Pairs the i-th title with the i-th tag array, so tags needs an entry for every title; the
     * arrays are read anew on each call.
     */
    private fun groups(titles: Int, vararg tags: Int): List<TagGroup> {
        val res = AppContextHolder.context().resources
        return res.getStringArray(titles).mapIndexed { i, title -> TagGroup(title, res.getStringArray(tags[i]).toList()) }
    }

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
