/*
 * Starts the album screen and the system camera, and hands the outcome to a callback. Every start
 * goes through launch, which registers a one-off result callback on the activity's result
 * registry, launches, and unregisters when the result arrives. Camera shots go to a new file,
 * named by the current time, in the camera folder under the app's media root. The camera app gets
 * a FileProvider content uri for that file, while callers get the file path or a file uri. A
 * cancelled or failed step, or a refused permission, gives null.
 */
package com.lorrebex.libs.utils

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.tools.pictureselector.PictureSelectorActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Gallery picks and camera shots for the photo screens; results come back as paths/uris. */
object CameraLauncher {
    /**
     * Makes each registry key unique, so two launches in flight never share a key.
     */
    private val counter = AtomicInteger()

    private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // Registering on the registry directly works at any point in the activity's life, but
        // nothing unregisters it automatically. The callback therefore unregisters itself before
        // passing the result on.
        launcher = activity.activityResultRegistry.register("camera_launcher_${counter.incrementAndGet()}", contract) {
            launcher?.unregister()
            onResult(it)
        }
        // launcher is assigned before launch, so it is not null by the time the result arrives.
        launcher.launch(input)
    }

    /** Opens the app's album for up to [maxCount] items of [type] (1 images, 2 videos) once the read permission was asked (with partial access it lists what it may); gives the picks, or null when cancelled. */
    private fun openAlbum(activity: ComponentActivity, maxCount: Int, type: Int, source: Int, callback: (List<PictureItem>?) -> Unit) {
        PermissionRequest(activity).from(source).albumType(type).onResult {
            // The extras are the album screen's inputs: the media type, the selection limit and
            // the source.
            val intent = Intent(activity, PictureSelectorActivity::class.java).putExtra("key_album_type", type)
                .putExtra("key_max_selection_size", maxCount).putExtra("key_from", source)
            // The picks are given only on RESULT_OK; any other result gives null, even if data
            // came back.
            launch(activity, ActivityResultContracts.StartActivityForResult(), intent) { r ->
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                callback((r.data?.getSerializableExtra("key_selected_data") as? ArrayList<PictureItem>)?.takeIf { r.resultCode == android.app.Activity.RESULT_OK })
            }
        }.start()
    }

    /** Picks one image from the app's album; gives its path, or null. */
    fun pickImage(activity: ComponentActivity, source: Int, callback: (String?) -> Unit) =
        openAlbum(activity, 1, 1, source) { callback(it?.firstOrNull()?.path()) }

    /** Picks up to [maxCount] pictures of [type] (1 = images, 2 = videos) from the app's album. */
    fun selectPicture(activity: ComponentActivity, maxCount: Int, type: Int, callback: (List<PictureItem>?) -> Unit) =
        openAlbum(activity, maxCount, type, 0, callback)

    /** Records a video ([type] 2) of at most [maxDuration] ms with the camera app after the camera permission; null when cancelled. */
    fun pickMedia(activity: ComponentActivity, type: Int, maxCount: Int, maxDuration: Long, minDuration: Long, callback: (List<PictureItem>?) -> Unit) {
        // Unlike openImageCamera and openVideoCamera, this asks for the camera permission first
        // and gives null when the permission is refused.
        PermissionRequest(activity).permission(android.Manifest.permission.CAMERA).onResult { granted ->
            if (!granted) {
                callback(null)
                return@onResult
            }
            // Millisecond names keep files apart unless two shots start within the same
            // millisecond.
            val file = File(File(AudioConfig.getRootDir(), "camera").apply { mkdirs() }, "${System.currentTimeMillis()}.mp4")
            // The duration limit is sent in whole seconds, so 15500 ms becomes 15.
            val intent = android.content.Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.packageName + ".provider", file))
                .putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, (maxDuration / 1000).toInt())
            // A recording counts only on RESULT_OK and only when the file is not empty.
            launch(activity, ActivityResultContracts.StartActivityForResult(), intent) { r ->
                callback(if (r.resultCode == android.app.Activity.RESULT_OK && file.length() > 0) listOf(PictureItem().apply { this.type = type; path = file.absolutePath }) else null)
            }
        }.request()
    }

    /** Takes one photo with the camera app into the app's camera folder; gives its uri, or null when cancelled. */
    fun openImageCamera(activity: ComponentActivity, from: Int, callback: (Uri?) -> Unit) {
        val file = File(File(AudioConfig.getRootDir(), "camera").apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        // The callback gets a file uri for the same file, not the content uri the camera wrote to.
        launch(activity, ActivityResultContracts.TakePicture(), uri) { ok: Boolean -> callback(if (ok) Uri.fromFile(file) else null) }
    }

    /** Records one video with the camera app into the app's camera folder; gives its uri, or null when cancelled. */
    fun openVideoCamera(activity: ComponentActivity, from: Int, callback: (Uri?) -> Unit) {
        val file = File(File(AudioConfig.getRootDir(), "camera").apply { mkdirs() }, "${System.currentTimeMillis()}.mp4")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        launch(activity, ActivityResultContracts.CaptureVideo(), uri) { ok: Boolean -> callback(if (ok) Uri.fromFile(file) else null) }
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
            // Gives a one-item list holding the file path, tagged with the given type.
            launch(activity, ActivityResultContracts.TakePicture(), uri) { ok: Boolean ->
                callback(if (ok) listOf(PictureItem().apply { this.type = type; path = file.absolutePath }) else null)
            }
        }.request()
    }
}
