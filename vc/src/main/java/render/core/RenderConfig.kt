/*
 * Holds the process-wide ChannelManager and the capture settings in one lazily built singleton on
 * the application context; connect() is how consumers reach a channel.
 */
package render.core

import android.content.Context
import android.hardware.Camera
import com.obnotro.common.base.BaseApplication
import render.channel.ChannelManager
import render.channel.ChannelThread
import render.channel.ConnectTask
import render.consumer.Consumer

/** The render channels of the process and the camera settings of the capture channel (0). */
class RenderConfig private constructor(context: Context) {
    @JvmField val channelManager = ChannelManager(context)

    /**
     * Defaults read by AudioThread.openCamera(); changes take effect only on the next camera open.
     */
    @JvmField var previewWidth = 1280
    @JvmField var previewHeight = 720
    @JvmField var fps = 24
    @JvmField var orientation = 0
    @JvmField var cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT

    /** Attaches consumer to channel channelId: mode 0 on screen, 1 off screen (e.g. the RTC video source). */
    fun connect(consumer: Consumer, channelId: Int, mode: Int): ChannelThread {
        channelManager.ensureChannel(channelId)
        val channel = channelManager.channels[channelId]
        // initialize() posts initContext() before ConnectTask is posted to the same handler, so
        // the consumer connects only after the context setup has run.
        channel.initialize()
        channel.handler.post(ConnectTask(channel, mode, consumer))
        return channel
    }

    companion object {
        private val shared by lazy { RenderConfig(BaseApplication.getApplication()) }

        @JvmStatic fun getInstance(): RenderConfig = shared
    }
}
