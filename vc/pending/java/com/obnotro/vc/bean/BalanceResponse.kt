package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Balance is a Float, so large or fractional amounts can lose precision.
 */
data class BalanceResponse(
    @k_2(name = "balance") var balance: Float
)
