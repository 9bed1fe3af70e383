/*
 * Describes a gift item read from JSON by Moshi, with giftId as its primary key; it can be passed
 * as a Parcelable.
 */
package com.obnotro.vc.bean

import android.os.Parcelable

import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Gift(
    @PrimaryKey
    @Json(name = "id") val giftId: Int,
    @Json(name = "gift_name") val giftName: String,
    val type: Int,
    @Json(name = "effect_type") val effectType: Int,
    @Json(name = "align_type") val alignType: Int,
    val image: String,
    val animation: String = "",
    val tab: Int,
    @Json(name = "src_vcoin_price") val price: Int,
    @Json(name = "src_discount_price") val discountPrice: Int,
    @Json(name = "src_vcoin_code") val srcCurrency: Int,
    @Json(name = "target_vcoin_code") val targetCurrency: Int,
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "end_time") val endTime: Long,
    val sequence: Int):Parcelable {
    /**
     * Integer codes for effectType (0 to 1) and alignType (0 to 3).
     */
    companion object {
        const val EFFECT_STATIC=0
        const val EFFECT_DYNAMIC=1

        const val ALIGN_CENTER=0
        const val ALIGN_FULL=1
        const val ALIGN_BOTTOM=2
        const val ALIGN_TOP=3
    }
}
