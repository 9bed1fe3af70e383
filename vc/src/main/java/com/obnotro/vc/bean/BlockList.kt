package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * lastSeenPos is the paging cursor; content defaults to an empty list when absent.
 */
data class BlockList(
    @k_2(name = "last_seen_pos")
    var lastSeenPos: Long?,
    @k_2(name = "content")
    var content: List<UserProfile> = listOf(),
)
