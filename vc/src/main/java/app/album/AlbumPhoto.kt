/*
 * Describes one image from the shared MediaStore image collection, and can be passed between
 * components as a Parcelable. queryPhotos reads that collection off the main thread and turns each
 * usable row into an AlbumPhoto. Each photo's uri is the content uri built from its row id, and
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

data class AlbumPhoto(val id: Long,
                      val name: String,
                      override val parentDir: String,
                      val mimeType: String,
                      override val uri: Uri,
                      val size: Int, val path: String) : MediaItem, Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is what createFromParcel reads back: id, name, parentDir, mimeType, uri,
     * size, path.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(parentDir)
        parcel.writeString(mimeType)
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(size)
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumPhoto> = object : Parcelable.Creator<AlbumPhoto> {
            override fun createFromParcel(parcel: Parcel): AlbumPhoto {
                // The non-null assertions throw if a string or the uri reads back as null, so only
                // parcels built by writeToParcel are expected here.
                return AlbumPhoto(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<Uri>(AlbumPhoto::class.java.classLoader)!!, parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AlbumPhoto?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Runs a blocking content query, so it throws IllegalStateException on the main looper; if
         * the query returns no cursor, the list is empty.
         */
        fun queryPhotos(): List<AlbumPhoto> {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("Can not be called in the main thread")
            }
            val albumPhotoList = ArrayList<AlbumPhoto>()
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA)
            // Three OR-joined placeholders filled from selectionArgs, so only JPEG, PNG and GIF
            // rows match.
            val selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
            val selectionArgs = arrayOf("image/jpeg", "image/png", "image/gif")
            // DATE_ADDED DESC puts the most recently added images first.
            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
            val contentResolver = BaseApplication.getApplication().contentResolver
            contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                    val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val id = cursor.getLong(idColumn)
                    // Rows with no display name, or with no file path further down, are skipped
                    // rather than added.
                    val name = cursor.getString(nameColumn) ?: continue
                    // Images with no bucket name are grouped under "Photos".
                    val bucketName = cursor.getString(bucketColumn) ?: "Photos"
                    val mimeType = cursor.getString(mimeTypeColumn)
                    // For example, id 42 gives the external images content uri with /42 appended.
                    val contentUri: Uri = ContentUris.withAppendedId(collection, id)
                    val size = cursor.getInt(sizeColumn)
                    val path = cursor.getString(pathColumn) ?: continue
                    val bean = AlbumPhoto(id, name, bucketName, mimeType, contentUri, size, path)
                    albumPhotoList.add(bean)
                }
            }
            return albumPhotoList
        }
    }
}
