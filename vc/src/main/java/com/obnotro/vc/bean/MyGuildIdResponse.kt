/*
 * Moshi reply wrapping one Long read from the guild_id key.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class MyGuildIdResponse(
    @Json(name = "guild_id") var guildId: Long)
