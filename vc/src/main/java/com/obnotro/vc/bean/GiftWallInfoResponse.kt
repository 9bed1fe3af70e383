package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Holds the list of gift and count pairs; an empty list is allowed.
 */
data class GiftWallInfoResponse(
    @k_2(name = "gift_walls")
    var giftWalls:List<GiftWallInfo>
)
