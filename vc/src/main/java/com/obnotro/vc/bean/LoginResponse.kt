/*
 * Moshi login reply mapping id, token and has_init to a Long, String and Boolean.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class LoginResponse(
    /*用户id*/
    @Json(name = "id") var id: Long,
    /*登录token*/
    @Json(name = "token") var token: String,

    @Json(name = "has_init") var hasInit: Boolean
)
