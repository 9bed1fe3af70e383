/*
 * Holds whether a user is in a call and online, plus an optional last time, decoded by Moshi and
 * passed as a Parcelable. The parcel layout is two ints for the flags, then a presence int
 * followed by a long only when lastTime is set. Creator reads these back in the same order.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserOnlineStatus(
    //   通话中 video call
    @Json(name = "calling") var calling: Boolean,
    //	在线 online
    @Json(name = "online") var online: Boolean,
    @Json(name = "last_time") var lastTime: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (calling) {
            1
        } else {
            0
        })
        out.writeInt(if (online) {
            1
        } else {
            0
        })
        // For example, calling true, online false and lastTime null write the ints 1, 0, 0 and no
        // long.
        if (lastTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastTime!!)
        }

    }

    class Creator : Parcelable.Creator<UserOnlineStatus> {
        override fun createFromParcel(parcel: Parcel): UserOnlineStatus {

            val video = parcel.readInt() != 0
            val online = parcel.readInt() != 0
            var lastTime: Long? = null
            if (parcel.readInt() != 0)
                lastTime = parcel.readLong()
            return UserOnlineStatus(video, online, lastTime)
        }

        override fun newArray(size: Int): Array<UserOnlineStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOnlineStatus> = Creator()
    }
}
