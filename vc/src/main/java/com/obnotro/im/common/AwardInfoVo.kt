/*
 * Describes one award as a Parcelable data class, so it can travel in Bundles and Intents, with
 * Gson mapping JSON keys onto the constructor properties.
 */
package com.obnotro.im.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AwardInfoVo(
  @SerializedName("id") var id: Long?,
  @SerializedName("category") var category: Int,
  @SerializedName("name") var name: String?,
  @SerializedName("image") var image: String?,
  @SerializedName("num") var num: Int?,
  @SerializedName("price") var price: Float?,
  @SerializedName("duration") var duration: Int?,
  @SerializedName("animation") var animation: String?,
) : Parcelable
