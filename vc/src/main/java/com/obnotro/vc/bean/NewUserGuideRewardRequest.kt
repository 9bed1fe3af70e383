/*
 * Moshi body sending a single Int under the minutes key.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class NewUserGuideRewardRequest(
    /*分钟数*/
    @Json(name = "minutes") var minutes: Int)
