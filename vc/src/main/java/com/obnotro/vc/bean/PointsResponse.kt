package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Points default to zero when the field is absent.
 */
data class PointsResponse(
    @k_2(name = "points") var points: Float = 0f
)
