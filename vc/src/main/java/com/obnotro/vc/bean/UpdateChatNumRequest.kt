/*
 * Moshi serializes both counters under the snake_case keys total_num and serial_number.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class UpdateChatNumRequest(
    // 所有消息数量
    @Json(name = "total_num") var totalNum : Int,

    @Json(name = "serial_number") var serialNumber: Long
)
