/*
 * Moshi JSON login body; accountToken and loginType are required, while phone, openId and both
 * country fields may be null and default to null.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class LoginRequest(
    /*登录码*/
    @Json(name = "account_token") var accountToken: String,
    /*登录类型*/
    @Json(name = "login_type") var loginType: Int,
    /*手机号*/
    @Json(name = "phone") var phone: String? = null,
    /*openId*/
    @Json(name = "open_id") var openId: String? = null,
    /*国家*/
    @Json(name = "phone_area_code_country") var phoneCountry: String? = null,
    @Json(name = "location_country") var locationCountry: String? = null,
)
