/*
 * Copies a picked image into the app cache so later code has a plain file path.
 */
package com.lorrebex.libs.utils

import android.net.Uri
import com.lorrebex.libs.base.AppContextHolder
import java.io.File

object ImageUtils {
    /** Copies the image at [uri] (a content or file uri, or a plain path as the album gives) into the app's cache as [name]; returns the copy's path. */
    fun copyFromUri(uri: Uri, name: String): String {
        val context = AppContextHolder.context
        val out = File(File(context.cacheDir, "images").apply { mkdirs() }, name)
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri)
        // Both streams are closed even if the copy fails; an existing file with the same name is
        // overwritten.
        input!!.use { src -> out.outputStream().use { src.copyTo(it) } }
        return out.absolutePath
    }
}
