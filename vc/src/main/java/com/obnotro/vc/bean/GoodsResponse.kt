/*
 * Payment goods response: had_recharge maps to firstRecharge, and channel_list to the pay
 * channels.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GoodsResponse(@Json(name = "had_recharge") var firstRecharge: Boolean , @Json(name = "channel_list") var channel_list: List<PayChannel>)
