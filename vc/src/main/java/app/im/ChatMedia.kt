/*
 * Prepares chat media for sending. compressImage writes a JPEG into a fresh temp folder, zips it
 * beside that folder and returns the zip's path. compressVideo only checks that the file exists.
 * Both signal failure with "".
 */
package app.im

import app.image.ImageCompressor
import app.image.StorageManager
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The chat's media for a file message: a picture is compressed and packed as the zip the file
 * message carries (unpacked next to it, where FileMessage.getRealPath looks); "" when that fails.
 */
fun compressImage(path: String): String = try {
    // The millisecond stamp names the folder, and the zip takes the same name plus ".zip".
    val dir = File(StorageManager.getTempDir(), "chat_" + System.currentTimeMillis())
    dir.mkdirs()
    val image = File(dir, File(path).nameWithoutExtension + ".jpg")
    ImageCompressor.compressImage(path, image.path)
    val zip = File(dir.path + ".zip")
    ZipOutputStream(zip.outputStream()).use { out ->
        out.putNextEntry(ZipEntry(image.name))
        image.inputStream().use { it.copyTo(out) }
        out.closeEntry()
    }
    zip.path
} catch (e: Exception) {
    ""
}

/** A video goes as it is (the tree holds no video transcoder); "" when the file is missing. */
fun compressVideo(path: String): String = if (File(path).isFile) path else ""
