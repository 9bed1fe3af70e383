package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Both fields are non-null with no defaults, so an absent banner list must be supplied as an empty
 * list.
 */
data class BannerResponse(
    @k_2(name = "current_time") var time: Long,
    @k_2(name = "banner_infos") var banner: List<BannerInfo>
)
