/*
 * VIP status with an expiry time and two int arrays, read by Moshi from JSON and sent between
 * Android components as a Parcelable.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VipVo(@Json(name = "vip_expire_time")
                 var expireTime: Long,
                 @Json(name = "vips")
                 var vips: IntArray,
                 @Json(name = "privilege_types")
                 var privileges: IntArray) : Parcelable {
  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VipVo

    if (expireTime != other.expireTime) return false
    if (!vips.contentEquals(other.vips)) return false
    if (!privileges.contentEquals(other.privileges)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = expireTime.hashCode()
    result = 31 * result + vips.contentHashCode()
    result = 31 * result + privileges.contentHashCode()
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order is expireTime, vips, privileges, and createFromParcel reads them back in
    // exactly this order; any mismatch would misread the values.
    parcel.writeLong(expireTime)
    parcel.writeIntArray(vips)
    parcel.writeIntArray(privileges)
  }

  override fun describeContents(): Int {
    // Zero means the parcel holds no special contents such as file descriptors.
    return 0
  }

  class Creator : Parcelable.Creator<VipVo> {
    override fun createFromParcel(parcel: Parcel): VipVo {
      return VipVo(parcel.readLong(), parcel.createIntArray(), parcel.createIntArray())
    }

    override fun newArray(size: Int): Array<VipVo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VipVo> = Creator()
  }
}
