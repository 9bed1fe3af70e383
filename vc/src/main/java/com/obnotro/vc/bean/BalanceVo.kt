package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * 余额
 */
data class BalanceVo(
    @k_2(name = "balance") var balance: Float
)
