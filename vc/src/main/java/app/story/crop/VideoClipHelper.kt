/*
 * A single shared helper for clipping story videos. It finds keyframe (sync sample) times in an
 * mp4parser Track so that a cut can snap to them. It also formats clip lengths and builds a
 * video-snapshot URL by appending a query string. The instance is created lazily on the first
 * getInstance call, and callers share the clipReady flag.
 */
package app.story.crop

import app.image.StorageManager
import com.googlecode.mp4parser.authoring.Track
import java.util.Arrays

class VideoClipHelper {

    companion object {

        private val instance = lazy { VideoClipHelper() }

        val clipTempPath = "${StorageManager.getStoryDir()}/clipTemp.mp4"

        fun getInstance(): VideoClipHelper {
            return instance.value
        }
    }

    var clipReady = false

    /**
     * Sums sample durations to get the start time of each sync sample. syncSamples holds 1-based
     * sample numbers, hence i + 1. It then returns the first sync time after second if findNext is
     * true, otherwise the previous one. For example, with syncs at 0, 2 and 4 s and second = 3, it
     * returns 4 or 2. If no sync time exceeds second, it returns the last one.
     */
    fun findSyncSampleTime(track: Track, second: Double, findNext: Boolean): Double {
        val result = DoubleArray(track.syncSamples.size)
        var syncSampleIndex = 0
        var lastSyncSampleTime = 0.0
        var currentTime = 0.0
        //算出每帧的显示时间
        for (i in track.sampleDurations.indices) {
            val delta = track.sampleDurations[i]
            if (Arrays.binarySearch(track.syncSamples, (i + 1).toLong()) >= 0)
                result[Arrays.binarySearch(track.syncSamples, (i + 1).toLong())] = currentTime
            // Converts timescale units to seconds; for example, 3000 units at timescale 90000 is
            // 1/30 s.
            currentTime += delta.toDouble() / track.trackMetaData.timescale.toDouble()
        }
        for (nextSample in result) {
            if (nextSample > second) {
                if (findNext) {
                    return nextSample
                } else {
                    return lastSyncSampleTime
                }
            }
            syncSampleIndex++
            lastSyncSampleTime = nextSample
        }
        return result[result.size - 1]
    }


    /** A clip length as the crop bar shows it, e.g. 75 seconds as "01:15". */
    fun getDurationText(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    fun toSnapshotUrl(url: String): String {
        return "$url?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto"
    }
}
