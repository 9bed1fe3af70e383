/*
 * Sends a local file through ApiClient's upload call as an octet-stream body; a missing file, a
 * thrown error or a non-zero result code all give null.
 */
package com.lorrebex.qb.manager

import android.net.Uri
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.utils.ImageUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/** Uploads files to the server; answers the uploaded file's url, or null when the upload failed. */
object UploadManager {
    suspend fun uploadFile(path: String): String? {
        val file = File(path)
        if (!file.isFile) return null
        return runCatching {
            val result = ApiClient.service.upload(file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            if (result.code == 0) result.data else null
        }.getOrNull()
    }

    suspend fun uploadImage(uri: Uri): String? {
        // A failed copy from the Uri gives null before any upload is tried.
        val path = runCatching { ImageUtils.copyFromUri(uri, "upload_${System.currentTimeMillis()}.jpg") }.getOrNull() ?: return null
        return uploadFile(path)
    }
}
