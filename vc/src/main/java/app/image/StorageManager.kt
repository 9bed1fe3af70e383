/*
 * Builds absolute folder paths from the application context, creating each folder when its path is
 * asked for, and offers FileProvider uris plus helpers to delete, clear and fill files.
 */
package app.image

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.obnotro.common.base.BaseApplication
import java.io.File
import java.io.FileFilter
import java.io.InputStream

/**
 * The app's folders: photo, IM, gift and story files under the external files dir (internal files
 * dir when there is none), temporary files under the cache dir. Folders are created on first use.
 */
object StorageManager {
    /**
     * Resolved on each use from BaseApplication, so the object keeps no context of its own.
     */
    private val context: Context get() = BaseApplication.getApplication()

    /**
     * mkdirs runs on every call and its result is ignored; the path is returned whether or not the
     * folder exists.
     */
    private fun dir(parent: File, name: String): String = File(parent, name).apply { mkdirs() }.absolutePath

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, hence the fallback.
     */
    private val filesRoot: File get() = context.getExternalFilesDir(null) ?: context.filesDir

    @JvmStatic fun getPhotoDir(): String = dir(filesRoot, "photo")
    @JvmStatic fun getImDir(): String = dir(filesRoot, "im")
    @JvmStatic fun getStoryDir(): String = dir(filesRoot, "story")
    /**
     * A property, seen from Java as getGiftDir().
     */
    @JvmStatic val giftDir: String get() = dir(filesRoot, "gift")

    /** Ends with a separator, so callers append a bare file name. */
    @JvmStatic fun getTempDir(): String = dir(context.cacheDir, "temp") + File.separator

    @JvmStatic fun getExternalCacheDir2(): File = context.externalCacheDir ?: context.cacheDir

    /** content:// uri of file through the app's FileProvider, for handing to other apps. */
    @JvmStatic fun getUriForFile(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)

    /** Deletes file, or a folder with everything in it. */
    @JvmStatic fun deleteFile(file: File?): Boolean = file != null && file.deleteRecursively()

    /**
     * Deletes the files in dir that filter accepts (all when null), going into sub-folders when
     * recursive; dir itself stays.
     */
    @JvmStatic fun clearDirectory(dir: File, recursive: Boolean, filter: FileFilter?) {
        // listFiles is null when dir is not a folder or can't be read, and then nothing happens.
        // Example: a.jpg, b.txt and sub/c.jpg with a .jpg filter, recursive: a.jpg and c.jpg go,
        // sub is then empty and removed, b.txt stays.
        dir.listFiles()?.forEach { f ->
            if (f.isDirectory) {
                // Without recursion sub-folders are skipped whole; the filter applies only to
                // files.
                if (recursive) {
                    clearDirectory(f, true, filter)
                    // A folder is removed only when clearing left it empty, so files the filter
                    // kept keep their folder.
                    if (f.list().isNullOrEmpty()) f.delete()
                }
            } else if (filter == null || filter.accept(f)) {
                f.delete()
            }
        }
    }

    /** Copies input into file (replacing it) and closes input; a null input writes nothing. */
    @JvmStatic fun writeStream(input: InputStream?, file: File) {
        if (input == null) return
        file.parentFile?.mkdirs()
        // outputStream() truncates an existing file; use closes both streams even when copying
        // throws.
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
    }
}
