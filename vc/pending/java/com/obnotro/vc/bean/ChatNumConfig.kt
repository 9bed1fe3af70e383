package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Both counts are required, with no defaults for missing JSON fields.
 */
data class ChatNumConfig(
    @k_2(name="limit_num")
    var limitNum: Int,
    @k_2(name="user_num")
    var userNum: Int,
)
