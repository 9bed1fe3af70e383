package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The rate is a Float, so it can lose precision.
 */
data class BaseRats(
    @k_2(name = "base_rate_type") var baseRateType: Int,
    @k_2(name = "base_rate") var baseRate: Float
)
