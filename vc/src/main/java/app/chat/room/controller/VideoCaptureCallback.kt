/*
 * Launches a video recorder that writes into a new temp .mp4 file and reports that file's path,
 * but only when invoked with an empty list. Unlike the photo flow, resultCallback is called only
 * after startActivityForResult succeeds, and before recording ends. If no app resolves or the file
 * can't be made, resultCallback is never called.
 */
package app.chat.room.controller

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.IOException

// 打开摄像头，录制视频
class VideoCaptureCallback(
    private val limitDuration: Boolean,
    private val activity: FragmentActivity,
    private val cacheDirPath: String,
    private val requestCode: Int,
    private val resultCallback: ((path: String) -> Unit)?
) : (List<*>) -> Unit {
    override fun invoke(grantedList: List<*>) {
        if (grantedList.isEmpty()) {
            Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                // Quality 1 asks for high quality; when limitDuration is set, recording stops at
                // 15 seconds.
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                if (limitDuration) {
                    putExtra(
                        MediaStore.EXTRA_DURATION_LIMIT,
                        15
                    )
                }
                resolveActivity(
                    activity.packageManager
                )?.let {
                    val timeStamp = System.currentTimeMillis()
                    // The temp file is named camera_<millis> plus a random part and is created in
                    // cacheDirPath.
                    val imageFileName = "camera_$timeStamp".let { fileNamePre ->
                        try {
                            File.createTempFile(fileNamePre, ".mp4", File(cacheDirPath))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // Continue only if the File was successfully created
                    imageFileName?.let {
                        // From Android N, a FileProvider content URI under the
                        // packageName.fileProvider authority replaces the file URI.
                        val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                activity, "${activity.packageName}.fileProvider", it
                            )
                        } else {
                            Uri.fromFile(it)
                        }
                        putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                        activity.startActivityForResult(
                            this,
                            requestCode
                        )
                        val path = it.path
                        resultCallback?.invoke(path)
                    }
                }
            }
        }
    }
}
