package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Pairs a gift with an Int count; giftAmount has no range check here.
 */
data class GiftWallInfo (
    @k_2(name = "gift_info")
    var gift: Gift,
    @k_2(name = "gift_amount")
    var giftAmount:Int
)
