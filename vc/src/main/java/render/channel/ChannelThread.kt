/*
 * Runs one render channel on its own HandlerThread. initialize() starts the thread and posts
 * initContext(), which builds an EGL context kept current on a 1x1 pbuffer, plus both draw
 * programs. drawFrame() and releaseContext() must then run on that thread. Each frame goes through
 * the optional preprocessor, which is set up on the first frame, then to every on-screen consumer
 * and then to every off-screen one.
 */
package render.channel

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import render.consumer.Consumer
import render.core.FrameInfo
import render.gl.ExternalTextureProgram
import render.gl.TextureProgram
import render.gl.egl.EglCore
import render.preprocessor.Preprocessor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A render channel: a thread with its own EGL context that runs each frame through the preprocessor
 * and draws it to the on-screen consumers (views) and off-screen consumers (the RTC video source).
 * Consumers are added and removed by tasks posted to [handler].
 */
open class ChannelThread(@JvmField val context: Context, @JvmField val channelId: Int) : HandlerThread("RenderChannel-$channelId") {
    lateinit var handler: Handler

    /**
     * Copy-on-write lists iterate over a snapshot, so ensureUnique() can remove entries inside its
     * own loop without a ConcurrentModificationException.
     */
    @JvmField val onScreenConsumers: MutableList<Consumer> = CopyOnWriteArrayList()
    @JvmField val offScreenConsumers: MutableList<Consumer> = CopyOnWriteArrayList()
    @JvmField var rotation = 0
    @JvmField val renderContext = RenderContext()
    @JvmField var preprocessor: Preprocessor? = null
    /**
     * Set once initPreprocessor() has run, so release() is called only on a preprocessor that was
     * initialized.
     */
    private var preprocessorReady = false

    /** The GL state of the channel, created on its thread. */
    class RenderContext {
        @JvmField var eglCore: EglCore? = null
        @JvmField var dummySurface: EGLSurface? = null
        @JvmField var textureProgram: TextureProgram? = null
        @JvmField var externalTextureProgram: ExternalTextureProgram? = null
    }

    /** Starts the thread and its handler if that has not happened yet. */
    @Synchronized fun ensureStarted() {
        // Synchronized so two callers cannot both call start(), which throws on a thread already
        // started. Handler(looper) blocks until the new thread's looper is ready.
        if (!isAlive) {
            start()
            handler = Handler(looper)
        }
    }

    /** Makes sure the channel runs and has its GL context. */
    fun initialize() {
        ensureStarted()
        handler.post { initContext() }
    }

    /** Creates the EGL context, a 1x1 surface to keep it current and the draw programs; on the channel thread. */
    protected fun initContext() {
        // Makes repeat calls do nothing, since openCamera() calls this again after initialize()
        // has posted it. After an EGL failure eglCore stays null, so the next call tries again.
        if (renderContext.eglCore != null) return
        val eglCore = try {
            EglCore()
        } catch (e: RuntimeException) {
            // No EGL display (a host without GL): the channel keeps running and draws nothing.
            Log.e(TAG, "channel $channelId has no EGL context", e)
            return
        }
        // The context must be current before the programs are built, since their constructors
        // compile and link shaders at once.
        val surface = eglCore.createOffscreenSurface(1, 1)
        eglCore.makeCurrent(surface)
        renderContext.eglCore = eglCore
        renderContext.dummySurface = surface
        renderContext.textureProgram = TextureProgram()
        renderContext.externalTextureProgram = ExternalTextureProgram()
        Log.d(TAG, "channel $channelId context ready")
    }

    /** Drops any consumer of list that draws to the same surface or has the same id. */
    fun ensureUnique(list: MutableList<Consumer>, surface: Any?, id: String?) {
        for (consumer in list) {
            // Surfaces match by identity and ids by equality; with both arguments null nothing is
            // removed.
            if ((surface != null && consumer.surface === surface) || (id != null && consumer.id == id)) {
                consumer.recycle()
                list.remove(consumer)
            }
        }
    }

    /** Runs frame through the preprocessor and draws the result to every consumer; on the channel thread. */
    fun drawFrame(frame: FrameInfo) {
        val eglCore = renderContext.eglCore ?: return
        var out = frame
        preprocessor?.let {
            if (!preprocessorReady) {
                it.initPreprocessor()
                preprocessorReady = true
            }
            out = it.process(frame, renderContext)
        }
        for (consumer in onScreenConsumers) consumer.draw(out, renderContext)
        // Restores the channel's 1x1 pbuffer before the off-screen pass, so those draws do not run
        // against whatever surface the on-screen draws left current.
        renderContext.dummySurface?.let { eglCore.makeCurrent(it) }
        for (consumer in offScreenConsumers) consumer.draw(out, renderContext)
    }

    /** Frees the preprocessor and the GL context once no consumer is left; on the channel thread. */
    open fun releaseContext() {
        val eglCore = renderContext.eglCore ?: return
        if (preprocessorReady) {
            preprocessor?.release(renderContext)
            preprocessorReady = false
        }
        // Programs and the preprocessor are freed while the context is still current; only then is
        // it detached and destroyed.
        renderContext.textureProgram?.release()
        renderContext.externalTextureProgram?.release()
        eglCore.makeNothingCurrent()
        renderContext.dummySurface?.let { if (it != EGL14.EGL_NO_SURFACE) eglCore.releaseSurface(it) }
        eglCore.release()
        renderContext.eglCore = null
        renderContext.dummySurface = null
        renderContext.textureProgram = null
        renderContext.externalTextureProgram = null
        Log.d(TAG, "channel $channelId context released")
    }

    companion object {
        const val TAG = "ChannelThread"
    }
}
