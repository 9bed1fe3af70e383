package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * data stays null when the response omits it, so callers need a null check.
 */
data class BatchTranslateResponse(
    @k_2(name = "error_code") var errorCode: Int = 0,
    @k_2(name = "error_message") var errorMsg: String = "",
    @k_2(name = "data") var data: List<String>? = null
)
