/*
 * Crops a story video to the chosen range with mp4parser and uploads the result to OSS under a
 * dated random key, with VideoUploadCallback handling the outcome. A cancel shows up through
 * shared state: clipReady on the helper stops the crop, and a set viewModel.uploading flag is
 * consumed instead of clearing the loading state. Any exception during the crop counts as a
 * failure.
 */
package app.me.observers

import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import com.obnotro.vc.func.me.MeViewModel
import app.story.crop.StoryCropInfo
import app.story.crop.VideoClipHelper
import app.chat.room.controller.OssManager
import app.image.StorageManager
import app.im.message.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class UploadStoryVideoCoroutine(
    private val clip: StoryCropInfo,
    private val viewModel: MeViewModel
) {
    /**
     * Crop the source video into a temp file, then upload to OSS and post the story.
     */
    fun run() {
        val helper = VideoClipHelper.getInstance()

        val sourceVideo = clip.videoPath
        val tempOut = VideoClipHelper.clipTempPath

        // Time in seconds expected by helper
        val startSec = clip.startClipMs / 1000.0
        val endSec = clip.endClipMs / 1000.0

        val croppedOk = try {
            crop(helper, sourceVideo, tempOut, startSec, endSec)
        } catch (ignored: Exception) { false }

        if (croppedOk) {
            val outPath = VideoClipHelper.clipTempPath
            // Files over 1 MiB take the multipart upload below, and smaller ones a single-object
            // upload.
            val fileSize = File(outPath).length().toInt()

            val uploadCallback = VideoUploadCallback(viewModel, outPath)

            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            val prefix = "user-video/$date/${Date().time}"
            // 10 random lowercase letters
            val random = Random()
            val buffer = StringBuilder(10)
            for (i in 0 until 10) {
                // nextFloat is in [0,1), so multiplying by 26 and truncating gives 0 through 25,
                // which picks one of 26 consecutive character codes.
                buffer.append(((random.nextFloat() * 26).toInt() + 97).toChar())
            }
            val key = "$prefix${buffer}.mp4"

            val task = if (fileSize > 1024 * 1024) {
                OssManager.getInstance().uploadMultipart(outPath, key, uploadCallback)
            } else {
                OssManager.getInstance().uploadObject(outPath, key, uploadCallback)
            }
            // Kept so that a cancel can stop the running upload.
            viewModel.ossTask = task
        } else {
            // Cropping failed or was cancelled; unless cancelled, clear the loading states
            if (viewModel.uploading) {
                viewModel.uploading = false
            } else {
                CommonUtils.setLiveDataValue(viewModel.isLoading, false)
                CommonUtils.setLiveDataValue(viewModel.isError, false)
            }
        }
    }

    private fun crop(
        helper: VideoClipHelper,
        src: String,
        dst: String,
        startTime: Double,
        endTime: Double
    ): Boolean {
        val movie = MovieCreator.build(src)
        val tracks = movie.tracks

        // The original tracks stay in the local list, and the emptied movie receives only cropped
        // tracks.
        movie.tracks = ArrayList()

        var haveSyncSamples = false
        var st = startTime
        var et = endTime

        for (track in tracks) {
            val syncSamples = track.syncSamples
            if (syncSamples != null && syncSamples.isNotEmpty()) {
                // A second track with sync samples throws, which run treats as a failed crop.
                if (haveSyncSamples) {
                    throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                }
                st = helper.findSyncSampleTime(track, st, false)
                et = helper.findSyncSampleTime(track, et, true)
                haveSyncSamples = true
            }
        }

        // For example, a request of 3.0 to 13.0 adjusted to 2.0 and 20.0 spans 18 seconds, which
        // is over 15, so the end becomes 2.0 + 10 = 12.0.
        if ((et - st) > 15) {
            et = endTime - startTime + st
        }

        if (et == 0.0) {
            et = endTime - startTime + st
        }

        for (track in tracks) {
            // A cancel between tracks resets clipReady and returns false.
            if (helper.clipReady) {
                helper.clipReady = false
                return false
            }
            var lastTime = -1.0
            var currentTime = 0.0
            var startSample = -1L
            var endSample = -1L

            val count = track.sampleDurations.size
            for (i2 in 0 until count) {
                val delta = track.sampleDurations[i2]
                // startSample and endSample end up as the last samples that start at or before st
                // and et. With durations of 1000 and a timescale of 1000, an st of 2.0 and an et
                // of 5.0 give 2 and 5.
                if (currentTime > lastTime && currentTime <= st) {
                    startSample = i2.toLong()
                }
                if (currentTime > lastTime && currentTime <= et) {
                    endSample = i2.toLong()
                }
                lastTime = currentTime
                currentTime += delta.toDouble() / track.trackMetaData.timescale
            }
            movie.addTrack(CroppedTrack(track, startSample, endSample))
            // Each pass rebuilds every track added so far and overwrites dst.
            val out = DefaultMp4Builder().build(movie)
            val outPath = String.format(dst)
            val outputStream = FileOutputStream(outPath)
            val fileChannel = outputStream.channel
            out.writeContainer(fileChannel)
            fileChannel.close()
            outputStream.close()
        }

        // A cancel after the last write deletes the output and reports failure.
        if (helper.clipReady) {
            helper.clipReady = false
            StorageManager.deleteFile(File(dst))
            return false
        }
        return true
    }
}
