package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Only the target id is sent; it is serialized as target_user_id.
 */
data class Block(
    @k_2(name = "target_user_id")
    var targetId: Long,
)
