/*
 * Holds one video's path, duration, size and chosen clip range in milliseconds, and flattens them
 * into a Parcel so they can pass between Android components. writeToParcel and createFromParcel
 * handle the same six fields in the same order.
 */
package app.story.crop

import android.os.Parcel
import android.os.Parcelable

/**
 * startClipMs and endClipMs default to 0; they and the size stay mutable so callers can set the
 * range after construction.
 */
class StoryCropInfo(
    val videoPath: String,
    val duration: Long,
    var videoWidth:Int,
    var videoHeight:Int,
    @JvmField var startClipMs: Long = 0L,
    @JvmField var endClipMs: Long = 0L
) : Parcelable {

    override fun toString(): String {
        return "StoryCropInfo(videoPath='$videoPath', duration=$duration, videoWidth=$videoWidth, videoHeight=$videoHeight, startClipMs=$startClipMs, endClipMs=$endClipMs)"
    }

    /**
     * The field order here must match createFromParcel exactly, because a Parcel is read back in
     * the order it was written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoPath)
        out.writeLong(duration)
        out.writeInt(videoWidth)
        out.writeInt(videoHeight)
        out.writeLong(startClipMs)
        out.writeLong(endClipMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<StoryCropInfo> {
        override fun createFromParcel(parcel: Parcel): StoryCropInfo {
            return StoryCropInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StoryCropInfo?> {
            return arrayOfNulls(size)
        }
    }
}
