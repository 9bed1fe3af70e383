/*
 * Moshi-mapped response holding the gift tabs read from gift_tab_vo_list.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GiftInfoResponse(
    @Json(name = "gift_tab_vo_list")
        var list:List<GiftTab>
)
