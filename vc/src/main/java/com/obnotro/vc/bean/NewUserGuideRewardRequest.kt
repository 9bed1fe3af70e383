package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Carries a single required minute count as an Int.
 */
data class NewUserGuideRewardRequest(
    /*分钟数*/
    @k_2(name = "minutes") var minutes: Int)
