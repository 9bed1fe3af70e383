/*
 * Parcelable record of a permission id and its expiry time, read from the JSON keys id and
 * expire_time.
 */
package com.obnotro.vc.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPermission(
    @Json(name = "id") val id: Int,
    @Json(name = "expire_time") val expireTime: Long
): Parcelable
