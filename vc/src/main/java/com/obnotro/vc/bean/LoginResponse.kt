package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * All three fields are non-null, so the user id, token and init flag must be present.
 */
data class LoginResponse(
    /*用户id*/
    @k_2(name = "id") var id: Long,
    /*登录token*/
    @k_2(name = "token") var token: String,

    @k_2(name = "has_init") var hasInit: Boolean
)
