/*
 * Drives render channel 0, the camera capture channel. The setters write the shared RenderConfig,
 * which the channel reads only when it opens the camera, so they must come before start(). start()
 * and stop() post the camera open and close to the channel thread.
 */
package render.audio

import android.content.Context
import android.view.TextureView
import render.channel.OnScreenRefreshTask
import render.consumer.SurfaceConsumer
import render.core.AudioThread
import render.core.RenderConfig
import render.preprocessor.Preprocessor

/**
 * The local camera of a call: capture channel 0 with [preprocessor] (beauty/mask), drawn to the
 * local preview view and fed to the RTC video source.
 */
class AudioEngine(context: Context, val preprocessor: Preprocessor?) {
    private val config = RenderConfig.getInstance()
    private var consumer: SurfaceConsumer? = null

    /**
     * Runs ensureChannel on every read, so the channel exists before any use.
     */
    private val channel: AudioThread
        get() {
            config.channelManager.ensureChannel(CAPTURE_CHANNEL)
            return config.channelManager.channels[CAPTURE_CHANNEL] as AudioThread
        }

    init {
        channel.preprocessor = preprocessor
    }

    fun setPreview(width: Int, height: Int) {
        config.previewWidth = width
        config.previewHeight = height
    }

    fun setFps(fps: Int) {
        config.fps = fps
    }

    fun setOrientation(orientation: Int) {
        config.orientation = orientation
    }

    /** Rotation applied to the on-screen preview. */
    fun setRotation(rotation: Int) {
        // Read once, because each read runs ensureChannel again. handler exists only after start()
        // has started the channel thread.
        val channel = channel
        channel.rotation = rotation
        channel.handler.post(OnScreenRefreshTask(channel))
    }

    /** Shows the camera in view. */
    fun setSurface(view: TextureView) {
        val surfaceConsumer = SurfaceConsumer()
        view.surfaceTextureListener = surfaceConsumer
        val texture = view.surfaceTexture
        // A TextureView whose surface already exists never calls a newly set listener, so the
        // consumer is told directly.
        if (view.isAvailable && texture != null) surfaceConsumer.onSurfaceTextureAvailable(texture, view.width, view.height)
        consumer = surfaceConsumer
    }

    fun start() = channel.startCapture()

    fun stop() = channel.stopCapture()

    fun release() {
        stop()
        consumer = null
    }

    companion object {
        private const val CAPTURE_CHANNEL = 0
    }
}
