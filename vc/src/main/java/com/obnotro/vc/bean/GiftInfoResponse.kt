package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Mutable so the tab list can be replaced after construction; the annotation gives a name unlike
 * the property's.
 */
data class GiftInfoResponse(
    @k_2(name = "gift_tab_vo_list")
        var list:List<GiftTab>
)
