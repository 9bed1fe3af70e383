package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The JSON key is rate_configs, while the property is named inviteConfig.
 */
data class RateConfig(
    @k_2(name = "rate_configs") var inviteConfig: List<InviteConfig>,
)
