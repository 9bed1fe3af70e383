package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Gender preference is a required Int, while the area preference may be null.
 */
data class MatchRequest(
    @k_2(name = "gender_preference")
    val gender: Int,
    @k_2(name = "area_preference")
    val area: String?,

)
