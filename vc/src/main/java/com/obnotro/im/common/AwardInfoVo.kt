package com.obnotro.im.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b
import kotlinx.parcelize.Parcelize

/**
 * Everything except category is nullable, so callers must handle missing award fields.
 */
@Parcelize
data class AwardInfoVo(
  @b("id") var id: Long?,
  @b("category") var category: Int,
  @b("name") var name: String?,
  @b("image") var image: String?,
  @b("num") var num: Int?,
  @b("price") var price: Float?,
  @b("duration") var duration: Int?,
  @b("animation") var animation: String?,
) : Parcelable
