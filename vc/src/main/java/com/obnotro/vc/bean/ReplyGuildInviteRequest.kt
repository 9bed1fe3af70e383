/*
 * Moshi body with guild_id, id and agree, whose keys match the property names.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReplyGuildInviteRequest(@Json(name = "guild_id") var guildId: Long, @Json(name = "id") var id: Long, @Json(name = "agree") var agree: Boolean)
