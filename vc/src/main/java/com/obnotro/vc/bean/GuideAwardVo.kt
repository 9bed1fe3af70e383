package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Points are a Float, so fractional values are kept rather than rounded.
 */
data class GuideAwardVo(
    @k_2(name = "points")
    var points:Float
)
