/*
 * Bodies for the recommend tab's star, boost, country and filter calls. Each list reply keeps its
 * field private and exposes it through a getter that turns a missing list into an empty one, so
 * callers never see null. Every field of the profile and boost shapes has a default, so a reply
 * may leave any of them out.
 */
package com.lorrebex.libs.net

/** Bodies of the recommend tab's routes: premium stars, boosts, countries, the filter setting. */
/** A user the recommend tab shows among its premium stars. */
class StarProfile(
    private val userId: Int = 0, val nickName: String? = null, val avatar: String? = null,
    private val onlineTime: Long? = null, val vip: Boolean = false, val verified: Boolean = false,
) {
    /**
     * These plain getter functions over private fields let callers read getUserId() and
     * getOnlineTime(); onlineTime stays null when the reply has none.
     */
    fun getUserId(): Int = userId
    fun getOnlineTime(): Long? = onlineTime
}

/** Premium stars: the user's own pick ([isYour]) or the complementary list, at most [count]. */
data class StarRequest(val isYour: Boolean, val count: Int)

class StarListResponse(private val list: List<StarProfile>? = null) {
    fun getList(): List<StarProfile> = list.orEmpty()
}

/**
 * Same shape and behaviour as StarListResponse.
 */
class LegacyStarResponse(private val list: List<StarProfile>? = null) {
    fun getList(): List<StarProfile> = list.orEmpty()
}

/** A user boosted to the top of the recommend tab, until [endTime]; [videoUrl] is the profile video. */
data class BoostItem(
    val userId: Int = 0, val nickName: String? = null, val avatar: String? = null, val endTime: Long = 0,
    val age: Int = 0, val country: String? = null, val videoUrl: String? = null,
)

class BoostResponse(private val list: List<BoostItem>? = null) {
    fun getList(): List<BoostItem> = list.orEmpty()
}

/** Country codes the recommend tab offers. */
class CountryResponse(private val countries: List<String>? = null) {
    fun getCountries(): List<String> = countries.orEmpty()
}

/** Who the recommend list shows: ages, height, and the switches. */
data class UserFilter(
    val minAge: Int, val maxAge: Int, val minHeight: Int, val showRealperson: Boolean, val showWithVideo: Boolean,
    val showNearby: Boolean, val showWhenRandom: Boolean, val isOpenRecommend: Boolean,
)

data class FilterSetting(val showOnline: Boolean)

data class FilterUpdateRequest(val setting: FilterSetting)
