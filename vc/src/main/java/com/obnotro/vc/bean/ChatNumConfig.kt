/*
 * Moshi-mapped pair of a chat limit count and a user count.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ChatNumConfig(
    @Json(name="limit_num")
    var limitNum: Int,
    @Json(name="user_num")
    var userNum: Int,
)
