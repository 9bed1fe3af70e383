package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The flag's annotated name differs from firstRecharge, so rename the property and the annotation
 * separately.
 */
data class GoodsResponse(@k_2(name = "had_recharge") var firstRecharge: Boolean , @k_2(name = "channel_list") var channel_list: List<PayChannel>)
