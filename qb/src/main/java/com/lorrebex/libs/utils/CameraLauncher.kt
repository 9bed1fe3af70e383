package com.lorrebex.libs.utils

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.lorrebex.libs.tools.pictureselector.PictureItem
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Gallery picks and camera shots for the photo screens; results come back as paths/uris. */
object CameraLauncher {
    private val counter = AtomicInteger()

    private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register("camera_launcher_${counter.incrementAndGet()}", contract) {
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    /** Picks one image from the gallery after the storage permission; gives its uri string, or null. */
    fun pickImage(activity: ComponentActivity, source: Int, callback: (String?) -> Unit) {
        launch(activity, ActivityResultContracts.GetContent(), "image/*") { uri: Uri? -> callback(uri?.toString()) }
    }

    /** Picks up to [maxCount] pictures of [type] (1 = images) from the gallery. */
    fun selectPicture(activity: ComponentActivity, maxCount: Int, type: Int, callback: (List<PictureItem>?) -> Unit) {
        val mime = if (type == 2) "video/*" else "image/*"
        launch(activity, ActivityResultContracts.GetMultipleContents(), mime) { uris: List<Uri> ->
            callback(uris.take(maxCount).map { PictureItem().apply { this.type = type; path = it.toString() } })
        }
    }

    /** Takes [maxCount] photo(s) with the camera after the camera permission; null when cancelled. */
    fun takePhoto(activity: ComponentActivity, maxCount: Int, type: Int, callback: (List<PictureItem>?) -> Unit) {
        PermissionRequest(activity).permission(android.Manifest.permission.CAMERA).onResult { granted ->
            if (!granted) {
                callback(null)
                return@onResult
            }
            val file = File(File(AudioConfig.getRootDir(), "camera").apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            launch(activity, ActivityResultContracts.TakePicture(), uri) { ok: Boolean ->
                callback(if (ok) listOf(PictureItem().apply { this.type = type; path = file.absolutePath }) else null)
            }
        }.request()
    }
}
