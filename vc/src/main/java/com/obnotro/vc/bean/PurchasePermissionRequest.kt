/*
 * Moshi serializes this into a JSON object with a single type field.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class PurchasePermissionRequest(
    @Json(name = "type") var type: Int
)
