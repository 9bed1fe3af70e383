package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Every field is nullable, so a missing pay_success is null rather than false.
 */
data class PayResponse(
    @k_2(name = "error_result") var errorResult: ErrorResult?,
    @k_2(name = "tran_id") var tranId: String?,
    @k_2(name = "pay_method") var payMethod: String?,
    @k_2(name = "pay_success") var success: Boolean?)
