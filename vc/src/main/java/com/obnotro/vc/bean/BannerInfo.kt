package com.obnotro.vc.bean

import i.j.a.k_2

data class BannerInfo(
    val id: Int,
    val resource: BannerResource,
    @k_2(name = "link_content")
    val linkContent: String?,
    @k_2(name = "start_time")
    val startTime: Long,
    @k_2(name = "end_time")
    val endTime: Long
) {
    /**
     * Declared outside the constructor, so moduleId and rank are left out of equals, hashCode,
     * copy and toString, and both start at 0.
     */
    var moduleId: Int = 0
    var rank: Int = 0
}
