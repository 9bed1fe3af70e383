/*
 * Watches MediaStore image tables for newly added files and classifies the newest one as a
 * screenshot or screen recording by keywords in its path. On each change, MediaStoreObserver runs
 * a one-row query, drops repeats and stale files, then posts one of two delayed runnables, built
 * around this monitor, on handler. Shared state is lastDetectedPath, which suppresses repeats, and
 * listener, without which changes are ignored. The instance field provides one shared monitor.
 */
package app.dialog.listeners

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI
import android.text.TextUtils
import java.util.Locale

class ScreenCaptureMonitor {
    /**
     * Must be set before any observer fires; otherwise the failure is caught inside onChange and
     * the change is lost.
     */
    lateinit var mResolver: ContentResolver
    var externalObserver: ContentObserver? = null
    var internalObserver: ContentObserver? = null
    var mediaObserver: ContentObserver? = null
    var screenObserver: ContentObserver? = null
    var listener: CaptureListener? = null
    /**
     * Path of the last matched file; a later change reporting the same path is ignored.
     */
    var lastDetectedPath: String? = null
    var handlerThread = HandlerThread("WindowSecureHelper")
    /**
     * While null, matches still update lastDetectedPath but no runnable is posted.
     */
    var handler : Handler? = null

    val recordingTipRunnable = CallbackFalseRunnable(this)
    val screenshotTipRunnable = CallbackTrueRunnable(this)

    inner class MediaStoreObserver(val contentUri: Uri, handler: Handler) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (listener == null) {
                return
            }

            var cursor: Cursor? = null
            try {
                // True for both Images URIs; any other observed URI takes the recording-keyword
                // branch.
                val isScreenshotMedia =
                    contentUri.path == INTERNAL_CONTENT_URI.path ||
                            contentUri.path == EXTERNAL_CONTENT_URI.path
                val projection = if (isScreenshotMedia) mediaProjection else legacyMediaProjection

                // Only the most recently added row is needed
                cursor = if (SDK_INT > 26) {
                    // On API 27 to 29 the limit rides inside the sort string as "date_added desc
                    // limit 1"; from API 30 it moves to QUERY_ARG_SQL_LIMIT with an explicit
                    // descending DATE_ADDED sort.
                    val bundle = Bundle()
                    bundle.putString(
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                        MediaStore.Images.Media.DATE_ADDED + if (SDK_INT >= 30) " desc" else " desc limit 1"
                    )
                    if (SDK_INT >= 30) {
                        bundle.putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        val columns =
                            arrayOf(MediaStore.Images.Media.DATE_ADDED)
                        bundle.putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            columns
                        )
                        bundle.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "1")
                    }
                    mResolver.query(contentUri, projection, bundle, null)
                } else {
                    mResolver.query(contentUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " desc limit 1")
                }

                cursor ?: return
                if (cursor.moveToFirst()) {
                    val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                    val path = cursor.getString(dataColumn)
                    // DATE_TAKEN is in milliseconds like currentTimeMillis: a file taken at now −
                    // 400 passes, one at now − 1500 is dropped, and a value of 0 is let through.
                    val dateTaken = cursor.getLong(dateTakenColumn)

                    // Ignore repeats and files not taken within the last second
                    if (path.isNotEmpty() && !TextUtils.equals(lastDetectedPath, path)
                        && (dateTaken == 0L || System.currentTimeMillis() - dateTaken < 1000)) {
                        // Each match cancels the pending runnable and reposts it 500 ms out, so a
                        // burst of changes inside that window runs it once.
                        if (isScreenshotMedia) {
                            if (isScreenCapturePath(path)) {
                                lastDetectedPath = path
                                handler?.removeCallbacks(recordingTipRunnable)
                                handler?.postDelayed(recordingTipRunnable, 500)
                            }
                        } else {
                            if (isRecordingPath(path)) {
                                lastDetectedPath = path
                                handler?.removeCallbacks(screenshotTipRunnable)
                                handler?.postDelayed(screenshotTipRunnable, 500)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures such as a -1 column index are printed and the change is skipped;
                // finally still closes the cursor.
                e.printStackTrace()
            } finally {
                if(cursor?.isClosed == false) {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Case-insensitive substring test; paths under two characters are rejected. Every keyword
     * contains "record", so any path containing it matches, e.g. "/Movies/Record_01.mp4".
     */
    fun isRecordingPath(path: String): Boolean {
        if (path.length < 2) {
            return false
        }

        val lowerPath = path.lowercase(Locale.getDefault())
        for (keyword in recordingKeywords) {
            if (lowerPath.contains(keyword)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks screenshotKeywords, then recordingKeywords, so everything isRecordingPath accepts
     * passes here too; "/DCIM/Screenshots/Screenshot_1.png" matches "screenshot", and "snap" also
     * catches "snapshot".
     */
    fun isScreenCapturePath(path: String): Boolean {
        if (path.length < 2) {
            return false
        }

        val lowerPath = path.lowercase(Locale.getDefault())
        for (keyword in screenshotKeywords) {
            if (lowerPath.contains(keyword)) {
                return true
            }
        }
        for (keyword in recordingKeywords) {
            if (lowerPath.contains(keyword)) {
                return true
            }
        }
        return false
    }

    interface CaptureListener {
        fun onRecordingStateChanged(isRecording: Boolean)
    }

    companion object {

        val screenshotKeywords = arrayOf(
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
            "snap"
        )

        val recordingKeywords = arrayOf(
            "screenrecording",
            "screen_recording",
            "screen-recording",
            "screen recording",
            "screenrecord",
            "screen_record",
            "screen-record",
            "screen record",
            "recording",
            "record"
        )

        val mediaProjection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
        )

        val legacyMediaProjection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
        )

        /**
         * lazy creates the monitor once on first access and synchronizes by default.
         */
        val instance by lazy { ScreenCaptureMonitor() }
    }
}
