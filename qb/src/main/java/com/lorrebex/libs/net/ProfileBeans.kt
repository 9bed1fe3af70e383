package com.lorrebex.libs.net

/** A titled group of tags (interests or character) to pick from. */
data class TagGroup(val title: String, val tags: List<String>)

/** A gift a user has received, [count] times. */
data class ReceivedGift(val giftId: Int = 0, val name: String = "", val icon: String? = null, val count: Int = 0)
