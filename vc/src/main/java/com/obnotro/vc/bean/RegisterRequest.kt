/*
 * Carries sign-up fields for Moshi, which writes each property under its @Json key, such as
 * nickName as nickname.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class RegisterRequest(@Json(name = "birthday") var birthday: String,
                      @Json(name = "gender") var gender: Int,
                      @Json(name = "nickname") var nickName: String,
                      @Json(name = "avatar") var avatar: String,
                      @Json(name = "invite_code") var inviteCode: String? = null,
                      @Json(name = "phone_area_code_country") var phoneCountry: String? = null,
                      @Json(name = "location_country") var locationCountry: String? = null
)
