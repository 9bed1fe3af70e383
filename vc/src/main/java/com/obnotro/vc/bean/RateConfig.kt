/*
 * Wraps the JSON list under the key rate_configs, exposed as inviteConfig.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class RateConfig(
    @Json(name = "rate_configs") var inviteConfig: List<InviteConfig>,
)
