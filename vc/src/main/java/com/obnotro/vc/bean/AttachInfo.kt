/*
 * Maps required user_id and zone strings, plus an optional first-charge id and id list that are
 * null when absent.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AttachInfo(
    @Json(name = "user_id") var userId: String,
    @Json(name = "zone") var zone: String,
    @Json(name = "current_first_charge_goods") var firstChargeId: String?,
    @Json(name = "bundle_gift_pack_ids") var ids: List<String>?
)
