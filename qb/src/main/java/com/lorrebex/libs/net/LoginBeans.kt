/*
 * Data for the loads after sign-in. ConfigRequest names the keys wanted, and ConfigResponse
 * answers with key and value pairs, where a value is null when the server has none.
 * ChatGuideHelper sends the refresh token and TokenData brings back a TokenInfo. ShowAgeRequest
 * nests ShowAgeParams under params.
 */
package com.lorrebex.libs.net

/** Request and reply bodies of the after-login loads, the server's config keys and the kick-off report. */
/** The signed-in user's account settings. */
data class UserProfile(
    val phone: String? = null, val email: String? = null, val cupidSwitch: Boolean? = null,
    val pushEnable: Boolean = true, val pushOptions: String? = null,
)

data class LoginInfoData(val isPresident: Boolean = false)

/**
 * tags defaults to a new empty ArrayList each time, so defaulted instances do not share one list.
 */
data class LoginExtraData(val isStar: Boolean = false, val tags: ArrayList<AgreementDetail> = ArrayList())

data class LoginOptionRequest(val userId: Int)

/** A price the user set (value), as the server keeps it. */
data class PriceOption(val value: String? = null)

/**
 * Both prices are optional wrappers whose value is a String.
 */
data class LoginOptionData(
    val priceVideo: PriceOption? = null, val priceAudio: PriceOption? = null, val type: Int = 0, val sameGenderChat: Boolean? = null,
)

/** Asks for a new token with the refresh token. */
data class ChatGuideHelper(val refreshToken2: String)

data class TokenInfo(val token: String = "", val refreshToken: String = "")

data class TokenData(val tokenInfo: TokenInfo? = null)

data class ConfigRequest(val keys: List<String>)

data class ConfigItem(val key: String = "", val value: String? = null)

data class ConfigResponse(val items: List<ConfigItem> = emptyList())

data class UserIdRequest(val userId: String, val type: Int)

data class ShowAgeParams(val showAge: Boolean)

data class ShowAgeRequest(val params: ShowAgeParams)
