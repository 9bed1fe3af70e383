/*
 * Builds the album picker's data from MediaStore. loadAlbumType queries images, videos or both,
 * sorts them newest first, and publishes a map from folder name to items along with the folder
 * names. queryDirectory then publishes one folder's list for the grid, optionally led by the
 * camera cell. Everything runs on the calling thread and sets LiveData values, so it must be
 * called on the main thread.
 */
package com.lorrebex.libs.tools.pictureselector

import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseViewModel

/** Reads the device's pictures (album type 1), videos (2) or both (3) from MediaStore, grouped by folder; "ALL" holds every one. */
class PictureSelectorViewModel : BaseViewModel() {
    val directoryMapLiveData = MutableLiveData<HashMap<String, ArrayList<PictureItem>>>()
    val directoryNamesLiveData = MutableLiveData<List<String>>()
    val pictureListLiveData = MutableLiveData<List<PictureItem>>()

    fun loadAlbumType(albumType: Int) {
        val all = ArrayList<PictureItem>()
        // Album type 2 skips images and type 1 skips videos; type 3 takes both.
        if (albumType != 2) all.addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))
        if (albumType != 1) all.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2))
        all.sortByDescending { it.date }
        val map = HashMap<String, ArrayList<PictureItem>>()
        // Folder names follow their first appearance in the newest-first list, after "ALL", so the
        // folder holding the newest item comes second.
        val names = arrayListOf("ALL")
        map["ALL"] = all
        all.forEach { item ->
            map.getOrPut(item.directory) { names.add(item.directory); ArrayList() }.add(item)
        }
        directoryMapLiveData.value = map
        directoryNamesLiveData.value = names
    }

    fun queryDirectory(name: String, directoryMap: Map<String, ArrayList<PictureItem>>, showCamera: Boolean, albumType: Int) {
        val list = ArrayList<PictureItem>()
        // The camera cell is added only for a single media type, never for type 3.
        if (showCamera && (albumType == 1 || albumType == 2)) list.add(PictureItem().apply { type = 4 })
        list.addAll(directoryMap[name].orEmpty())
        pictureListLiveData.value = list
    }

    private fun query(uri: android.net.Uri, type: Int): List<PictureItem> {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATA)
        val items = ArrayList<PictureItem>()
        AppContextHolder.context.contentResolver.query(uri, columns, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                items.add(PictureItem().apply {
                    this.type = type
                    // Falls back to a content uri built from the row id when the file path column
                    // is null.
                    path = c.getString(4) ?: ContentUris.withAppendedId(uri, c.getLong(0)).toString()
                    directory = c.getString(1) ?: ""
                    // DATE_ADDED is in seconds; only the order matters here.
                    date = c.getLong(2)
                    duration = c.getLong(3)
                })
            }
        }
        return items
    }
}
