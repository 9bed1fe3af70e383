package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * All three fields are required, with no defaults supplied.
 */
data class VerifyEmailCode(
        @k_2(name = "code")
        var code: String,
        @k_2(name = "email")
        var email: String,
        @k_2(name = "type")
        var type: Int
)
