package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Holds one non-null guild id as a Long; nothing else is carried.
 */
data class MyGuildIdResponse(
    @k_2(name = "guild_id") var guildId: Long)
