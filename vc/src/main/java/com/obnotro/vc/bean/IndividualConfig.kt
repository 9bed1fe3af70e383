/*
 * Per-user setting for whether notifications are accepted, parsed by Moshi from accept_notify and
 * passed between Android components as a Parcelable.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IndividualConfig(@Json(name = "accept_notify") var acceptNotify:Boolean): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero int back as
        // true.
        dest.writeInt(if (acceptNotify) 1 else 0)
    }

    class Creator : Parcelable.Creator<IndividualConfig> {
        override fun createFromParcel(parcel: Parcel): IndividualConfig =
            IndividualConfig(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<IndividualConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndividualConfig> = Creator()
    }
}
