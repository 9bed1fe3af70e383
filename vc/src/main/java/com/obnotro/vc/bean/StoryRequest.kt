package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Single-field request carrying only the story url.
 */
data class StoryRequest(
    @k_2(name = "url")
    var url: String
)
