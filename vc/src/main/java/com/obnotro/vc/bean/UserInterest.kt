/*
 * Describes an interest entry that Moshi reads from JSON, Room stores in the UserInterest table
 * keyed by id, and Android passes as a Parcelable. Nested interests form a tree, and
 * InterestsConverter is registered as Room's type converter for this entity. writeToParcel and
 * Creator must keep the same field order, and both recurse into nested interests.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import com.obnotro.vc.bean.conveter.InterestsConverter

@Entity(tableName = "UserInterest")
@TypeConverters(InterestsConverter::class)
data class UserInterest(
        @PrimaryKey
        @Json(name = "id") var id: Int,
        @Json(name = "name") var name: String,
        @Json(name = "code") var code: String,
        @Json(name = "interests") var interests: List<UserInterest>?
) : Parcelable {
    /**
     * These are UI-only flags. Room ignores them and the parcel does not carry them, so they reset
     * to false after a parcel round trip.
     */
    @Ignore
    var isGroup: Boolean = false
    @Ignore
    var isSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(code)
        // Null marker, then size and each nested interest
        val interests = this.interests
        if (interests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(interests.size)
            for (interest in interests) {
                interest.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<UserInterest> {
        override fun createFromParcel(parcel: Parcel): UserInterest {
            // Reads fields in write order. A 0 marker gives null; otherwise the count comes next,
            // then that many nested interests built recursively through CREATOR.
            return UserInterest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<UserInterest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInterest> = Creator()
    }
}
