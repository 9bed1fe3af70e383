/*
 * Moshi maps snake_case banner keys, such as link_content, onto these banner properties.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class BannerInfo(
    val id: Int,
    val resource: BannerResource,
    @Json(name = "link_content")
    val linkContent: String?,
    @Json(name = "start_time")
    val startTime: Long,
    @Json(name = "end_time")
    val endTime: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var moduleId: Int = 0
    var rank: Int = 0
}
