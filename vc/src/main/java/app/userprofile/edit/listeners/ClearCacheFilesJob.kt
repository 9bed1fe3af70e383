/*
 * Deletes each entry directly inside the photo directory named by StorageManager, handing every
 * file to StorageManager.deleteFile.
 */
package app.userprofile.edit.listeners

import app.image.StorageManager
import java.io.File

/**
 * 清空图片目录下的文件
 */
class ClearCacheFilesJob {
    fun run() {
        val dir = StorageManager.getPhotoDir()
        val storageDir = File(dir)
        if (storageDir.isDirectory) {
            val files = storageDir.listFiles()
            // listFiles returns null on an I/O error, so a null or empty listing deletes nothing.
            if (files != null && files.isNotEmpty()) {
                for (i in files.indices) {
                    StorageManager.deleteFile(files[i])
                }
            }
        }
    }
}
