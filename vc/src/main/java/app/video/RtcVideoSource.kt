/*
 * Bridges the render pipeline to Agora's custom video source API. When Agora starts it, it
 * registers as a pipeline Consumer, and it forwards each drawn texture frame to Agora's
 * IVideoFrameConsumer. Agora drives the lifecycle through onInitialize, onStart, onStop and
 * onDispose, while draw runs on the render channel thread, so the shared fields are volatile.
 * Frames are dropped until onStart sets started, and again once onStop or onDispose clears it.
 */
package app.video

import android.opengl.GLES20
import android.opengl.Matrix
import com.obnotro.common.XLog
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import render.channel.ChannelThread
import render.channel.DisconnectTask
import render.consumer.Consumer
import render.core.FrameInfo
import render.core.RenderConfig

class RtcVideoSource : IVideoSource, Consumer {
    @Volatile
    private var consumer: IVideoFrameConsumer? = null
    @Volatile
    private var started : Boolean = false
    @Volatile
    private var engine: RenderConfig? = RenderConfig.getInstance()


    override fun draw(frame: FrameInfo?, renderContext: ChannelThread.RenderContext?) {
        if (!started) {
            return
        }
        frame ?: return
        // pixel format for the consumer: 10 for a 2D texture, 11 for an OES texture
        val target =
            if (frame.size.target == GLES20.GL_TEXTURE_2D) 10 else 11
        // The chain translate(0.5) · scale(-1, 1) · translate(-0.5) maps u to 1 − u and leaves v
        // unchanged; for example, u = 0.2 becomes −(0.2 − 0.5) + 0.5 = 0.8. multiplyMM computes
        // mirror × origin, so the flip is applied after the frame's own transform. The result goes
        // into a fresh array, so frame.textureTransform is left unchanged.
        var transformMatrix =
            if (frame.mirrored) {
                // flip horizontally around the texture center
                val origin = frame.textureTransform
                val temp = FloatArray(16)
                val mirror = FloatArray(16)
                Matrix.setIdentityM(mirror, 0)
                Matrix.translateM(
                    mirror,
                    0,
                    0.5f,
                    0.5f,
                    0f
                )
                Matrix.scaleM(mirror, 0, -1f, 1f, 0f)
                Matrix.translateM(
                    mirror,
                    0,
                    -0.5f,
                    -0.5f,
                    0f
                )
                Matrix.multiplyMM(temp, 0, mirror, 0, origin, 0)
                temp
            } else frame.textureTransform
        // consumer is read once here. If onStop has already cleared it on another thread, the
        // frame is dropped.
        consumer?.run {
            consumeTextureFrame(
                frame.textureId,
                target,
                frame.size.width,
                frame.size.height,
                frame.rotation,
                frame.timestamp,
                transformMatrix
            )
        }
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        XLog.debug("RtcVideoConsumer", "onInitialize")
        this.consumer = consumer
        return true
    }

    override fun onStart(): Boolean {
        XLog.debug("RtcVideoConsumer", "onStart")
        engine?.connect(this, 0, 1)
        started = true
        return true
    }

    /**
     * This stops forwarding, but the source stays connected to the pipeline; only onDispose
     * disconnects it.
     */
    override fun onStop() {
        started = false
        consumer = null
    }

    /**
     * The disconnect is posted to channel 0's handler, so it runs on that channel's thread.
     * ensureChannel and ensureStarted make sure that thread exists and is running before the task
     * is posted.
     */
    override fun onDispose() {
        XLog.debug("RtcVideoConsumer", "onDispose")
        started = false
        consumer = null
        engine?.run {
            channelManager.run {
                ensureChannel(0)
                val thread = channels[0]
                thread.ensureStarted()
                thread.handler.post(DisconnectTask(thread, this@RtcVideoSource))
            }
        }
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return 0
    }

    override fun getSurface(): Any? {
        return null
    }

    override fun setRotation(rotation: Int) {

    }

    /**
     * The TEXTURE buffer type matches draw, which hands frames over only through
     * consumeTextureFrame.
     */
    override fun getBufferType(): Int {
        return MediaIO.BufferType.TEXTURE.intValue()
    }

    override fun getId(): String {
        return ""
    }

    override fun recycle() {

    }

}
