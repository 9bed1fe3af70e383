/*
 * Moshi reads each snake_case JSON key into a constructor property. @Parcelize generates the
 * Parcelable code, so a parsed SKU can be passed between Android components unchanged.
 */
package com.obnotro.vc.bean

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionSkuInfo(
    @Json(name = "id") var id: Int,
    @Json(name = "permission_type") val permissionType: Int,
    @Json(name = "duration") val duration: Int,
    @Json(name = "unit") val unit: Int,
    @Json(name = "vcoin_code") val vcoinCode: Int,
    @Json(name = "vcoin_amount") val vcoinAmount: Float
): Parcelable {
    companion object {
        const val TYPE_BACK_CAMERA = 10001
    }
}
