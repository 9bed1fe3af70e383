/*
 * Area record that Moshi reads from JSON and that can travel in an Android Parcel; writeToParcel
 * and Creator.createFromParcel must use the same field order.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AppAreaVo (
    @Json(name = "code")
    var code: String,

    @Json(name = "name")
    var name: String,

    @Json(name = "image")
    var image: String?,

    @Json(name = "sequence")
    var sequence: Int
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(sequence)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppAreaVo> {
        /**
         * Reads the fields in write order; the !! throws if code or name comes back null, while
         * image may be null.
         */
        override fun createFromParcel(parcel: Parcel): AppAreaVo {
            return AppAreaVo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<AppAreaVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppAreaVo> = Creator()
    }
}
