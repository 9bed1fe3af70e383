/*
 * A story record that Moshi maps from JSON, and that is written to and rebuilt from an Android
 * Parcel by hand.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

data class Story(
    @PrimaryKey
    @Json(name = "url")
    var url: String = "",
    @Json(name = "cover")
    var cover: String = "",
    @Json(name = "id")
    var id: Long = 0,
    @Json(name = "like_count")
    var likeCount: Int = 0,
    @Json(name = "user_id")
    var userId: Long = 0,
    @Json(name = "liked")
    var liked: Boolean = false,
    @Json(name = "create_time")
    var createTime: Long = 0,
) : Parcelable {

    /**
     * Write order must match the read order in Creator.createFromParcel, or later fields read back
     * shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(cover)
        out.writeLong(id)
        out.writeInt(likeCount)
        out.writeLong(userId)
        // liked travels as an Int: 1 for true, 0 for false, and is read back as nonzero.
        out.writeInt(if (liked) 1 else 0)
        out.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // Force-unwrapped reads throw if url or cover arrive as null.
            return Story(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
            )

        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = Creator()
    }
}
