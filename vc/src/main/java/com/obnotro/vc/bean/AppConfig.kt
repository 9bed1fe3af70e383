/*
 * Holds a config object decoded by Moshi. Each property is bound to the JSON key named in its
 * @Json annotation, not to its Kotlin name.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * Every field is nullable, so an absent or null key gives null. Each JSON value must match its
 * field's Int or String type.
 */
data class AppConfig(
    @Json(name = "diamonds_per_minute_of_chat") var perMinuteChatDiamonds: Int?,
    @Json(name = "diamonds_per_minute_of_random") var perMinuteMatchDiamonds: Int?,
    @Json(name = "diamonds_consumed_per_message") var perMessageConsumedDiamonds: Int?,
    @Json(name = "pay_for_gender_select") var perMatchGenderDiamonds: Int?,
    @Json(name = "review_version") var reviewVersion: String?,
    @Json(name = "login_facebook") var loginFacebook: String?,
    @Json(name = "new_user_guider") var newUserGuider: String?,
    @Json(name = "withdrawal_switch") var withdrawalSwitch: String?,
    @Json(name = "vip_freemes") var vipFreeMes: String?,
    @Json(name = "show_reduction") var showReduction: Int?,
    @Json(name = "video_price_show") var videoPriceShow: String?,
    @Json(name = "mask_function") var maskFunction: String?,
)
