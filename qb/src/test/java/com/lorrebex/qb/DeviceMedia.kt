/*
 * Serves MediaStore's authority in tests from in-memory tables: install() registers a new provider
 * and grants media read permissions, photo() writes a small JPEG and inserts its row, and the
 * album reads the rows back through query(). picked() builds the album's result intent directly,
 * while pickFirst() gets it by driving the album's grid. Each install starts with empty tables, so
 * only photos added after it are seen.
 */
package com.lorrebex.qb

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.tools.pictureselector.PictureSelectorActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The device's media store as far as the app's album reads it: the rows put in each table, with their ids. */
class DeviceMedia : ContentProvider() {
    /**
     * One list of rows per content URI; a URI that no insert has used has no entry.
     */
    private val tables = HashMap<Uri, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri) { ArrayList() }
        // Copies the values and sets _ID to the row's 1-based position: the first row gets 1, the
        // second 2.
        rows.add(ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) })
        // The returned URI ends with the same id, so the first row's URI ends in 1.
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    /**
     * Returns every row of the URI's table, in insert order, with only the projected columns;
     * selection, args and sortOrder are not used, an unknown URI gives an empty cursor, and the
     * projection must not be null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection!!).apply { tables[uri].orEmpty().forEach { row -> addRow(projection.map { row.get(it) }) } }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Serves MediaStore's authority from a new, empty store; the user has allowed the app to read images and videos. */
        fun install() {
            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are granted so the app's media permission
            // checks pass.
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            Robolectric.buildContentProvider(DeviceMedia::class.java).create(MediaStore.AUTHORITY)
        }

        /** A photo on the device: its file in [folder], and its row in the image table, added at [added] (seconds). */
        fun photo(folder: String, name: String, added: Long): File {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Creates the folder under the app's files directory if it is not there yet.
            val file = File(app.filesDir, "$folder/$name").apply { parentFile!!.mkdirs() }
            // A blank 64 x 64 bitmap at JPEG quality 90 makes a real, decodable image file.
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder)
                put(MediaStore.MediaColumns.DATE_ADDED, added)
            })
            return file
        }

        /** The album's answer when the user picked [file] ([type] 1 a picture, 2 a video). */
        fun picked(file: File, type: Int = 1): Intent =
            Intent().putExtra("key_selected_data", arrayListOf(PictureItem().apply { this.type = type; path = file.path }))

        /** In the app's album, ticks the first picture and taps done; gives the album's result. */
        fun pickFirst(album: PictureSelectorActivity): Intent {
            val grid = album.binding.rvAlbum
            // The grid gets exact 1080 x 1920 specs and a layout so that its first cell exists as
            // child 0.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
            grid.getChildAt(0).findViewById<View>(R.id.ivSelectBg).performClick()
            album.binding.ivDone.performClick()
            // The album must have finished with RESULT_OK; its result intent is what the caller
            // hands back to the asking screen.
            assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
            return shadowOf(album).resultIntent
        }
    }
}
