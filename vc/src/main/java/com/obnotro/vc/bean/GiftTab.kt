package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Only tabId and giftList carry a differing name; name and sequence carry no annotation.
 */
data class GiftTab(
    @k_2(name = "id")
    val tabId:Int,
    val name:String,
    val sequence:Int,
    @k_2(name = "gift_vo_list")
        var giftList:List<Gift>
)
