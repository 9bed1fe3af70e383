/*
 * Describes one video from the shared MediaStore video collection, and can be passed between
 * components as a Parcelable. queryVideos reads that collection off the main thread and turns each
 * usable row into an AlbumVideo. Each video's uri is the content uri built from its row id, and
 * the list comes back newest first. writeToParcel and CREATOR must handle the same fields in the
 * same order, so a new field has to be added to both.
 */
package app.album

import android.content.ContentUris
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import com.obnotro.common.base.BaseApplication

data class AlbumVideo(val id: Long,
                      val name: String,
                      override val parentDir: String,
                      val mimeType: String,
                      override val uri: Uri,
                      val size: Long, val path: String,
                      val duration: Int) : MediaItem, Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, name, parentDir, mimeType, uri, size as a long, path, then duration as an
     * int, and createFromParcel reads it back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(parentDir)
        parcel.writeString(mimeType)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(size)
        parcel.writeString(path)
        parcel.writeInt(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumVideo> = object : Parcelable.Creator<AlbumVideo> {
            override fun createFromParcel(parcel: Parcel): AlbumVideo {
                // The non-null assertions throw if a string or the uri reads back as null, so only
                // parcels built by writeToParcel are expected here.
                return AlbumVideo(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<Uri>(AlbumVideo::class.java.classLoader)!!, parcel.readLong(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AlbumVideo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Runs a blocking content query, so it throws IllegalStateException on the main looper; if
         * the query returns no cursor, the list is empty.
         */
        fun queryVideos(): List<AlbumVideo> {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("Can not be called in the main thread")
            }
            val albumPhotoList = ArrayList<AlbumVideo>()
            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA)
            // Three OR-joined placeholders filled from selectionArgs, so only rows with the mp4,
            // x-sgi-movie or quicktime MIME types match.
            val selection = MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?"
            val selectionArgs = arrayOf("video/mp4", "video/x-sgi-movie", "video/quicktime")
            // DATE_ADDED DESC puts the most recently added videos first.
            val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
            val contentResolver = BaseApplication.getApplication().contentResolver
            // use closes the cursor even if reading a row throws.
            contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val name = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val bucket = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                    val mimeType = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                    val duration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                    val size = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                    val path = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                    val videoId = cursor.getLong(id)
                    // Rows with no display name, or with no file path further down, are skipped
                    // rather than added.
                    val videoName = cursor.getString(name) ?: continue
                    // Videos with no bucket name are grouped under "Videos".
                    val videoBucket = cursor.getString(bucket) ?: "Videos"
                    val videoMimeType = cursor.getString(mimeType)
                    val contentUri: Uri = ContentUris.withAppendedId(collection, videoId)
                    val videoDur = cursor.getInt(duration)
                    // Size is read as a long here, while AlbumPhoto keeps it as an Int.
                    val videoSize = cursor.getLong(size)
                    val videoPath = cursor.getString(path) ?: continue
                    val bean = AlbumVideo(videoId, videoName, videoBucket, videoMimeType, contentUri, videoSize, videoPath, videoDur)
                    albumPhotoList.add(bean)
                }
            }
            return albumPhotoList
        }
    }
}
