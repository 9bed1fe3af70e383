/*
 * Resolves and creates the app's media folders and writes files into them: recordings go under
 * record, saved bitmaps under image, and single-file zips wherever the caller asks.
 */
package com.lorrebex.libs.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.lorrebex.libs.base.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Where the app keeps its media files (recordings, cropped images, zips), under the app's own storage. */
object AudioConfig {
    val Instance get() = this

    fun getRootDir(): String {
        val ctx = AppContextHolder.context
        // Uses the app's external files folder, or its internal files folder when external storage
        // is not available.
        return (ctx.getExternalFilesDir(null) ?: ctx.filesDir).absolutePath
    }

    /** The album folder's name as shown; the "ALL" folder shows the picker's own word. */
    fun getDisplayName(name: String): String =
        if (name == "ALL") AppContextHolder.context.getString(com.lorrebex.qb.R.string.picture_selector_all) else name

    /**
     * mkdirs runs on every call, so the folder exists after each read.
     */
    fun getRecordDir(): String = File(getRootDir(), "record").apply { mkdirs() }.absolutePath

    fun recordDir(): String = getRecordDir()

    /** Writes [bitmap] as JPEG to image/<tag>.jpg and returns its path. */
    fun saveBitmap(tag: String, bitmap: Bitmap): String {
        // Saving with the same tag overwrites the earlier file.
        val file = File(File(getRootDir(), "image").apply { mkdirs() }, "$tag.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** Packs the file at [src] into the zip [dest]; false on any I/O failure. */
    fun zip(src: String, dest: String): Boolean = try {
        val file = File(src)
        // The zip holds one entry, named after the source file's name without its folders.
        ZipOutputStream(FileOutputStream(dest)).use { out ->
            out.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(out) }
            out.closeEntry()
        }
        true
    } catch (e: Exception) {
        false
    }

    fun resolveUri(context: Context, path: String): Uri = UriUtils.parse(path)
}
