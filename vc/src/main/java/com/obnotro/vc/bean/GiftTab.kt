/*
 * Moshi-mapped gift tab: the JSON id becomes tabId, and gift_vo_list becomes giftList.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GiftTab(
    @Json(name = "id")
    val tabId:Int,
    val name:String,
    val sequence:Int,
    @Json(name = "gift_vo_list")
        var giftList:List<Gift>
)
