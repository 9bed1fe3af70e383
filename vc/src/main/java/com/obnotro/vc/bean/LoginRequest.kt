package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Only the token and login type are required; phone, openId and both country fields default to
 * null when omitted.
 */
data class LoginRequest(
    /*登录码*/
    @k_2(name = "account_token") var accountToken: String,
    /*登录类型*/
    @k_2(name = "login_type") var loginType: Int,
    /*手机号*/
    @k_2(name = "phone") var phone: String? = null,
    /*openId*/
    @k_2(name = "open_id") var openId: String? = null,
    /*国家*/
    @k_2(name = "phone_area_code_country") var phoneCountry: String? = null,
    @k_2(name = "location_country") var locationCountry: String? = null,
)
