/*
 * Sets up EGL on the default display with one RGBA8888 config usable for both ES 2 window and
 * pbuffer surfaces, and a context on that config. One context can therefore draw to the 1x1
 * pbuffer and to view surfaces. Every setup failure throws RuntimeException, which
 * ChannelThread.initContext() catches. release() tears down the context and the display.
 */
package render.gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/** An EGL display, config and OpenGL ES 2 context, with the surface helpers the render channels use. */
class EglCore {
    @JvmField var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    @JvmField var config: EGLConfig? = null
    @JvmField var context: EGLContext = EGL14.EGL_NO_CONTEXT

    init {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // eglInitialize writes the major version at index 0 and the minor version at index 1 of
        // the same array.
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        val attribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Asks for one config; a zero count means nothing matched, even if the call returned true.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw RuntimeException("no RGBA8888 / ES2 EGL config")
        }
        config = configs[0]
        // EGL_NO_CONTEXT as the share context means this context shares no textures or programs
        // with another.
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        checkEglError("eglCreateContext")
    }

    fun createOffscreenSurface(width: Int, height: Int): EGLSurface {
        val surface = EGL14.eglCreatePbufferSurface(display, config, intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE), 0)
        checkEglError("eglCreatePbufferSurface")
        return surface ?: throw RuntimeException("surface was null")
    }

    fun makeCurrent(surface: EGLSurface) {
        // Throws on failure, unlike makeNothingCurrent(), which ignores the result.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) throw RuntimeException("eglMakeCurrent failed")
    }

    fun isCurrent(surface: EGLSurface) =
        context == EGL14.eglGetCurrentContext() && surface == EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)

    fun makeNothingCurrent() {
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    }

    fun releaseSurface(surface: EGLSurface) {
        EGL14.eglDestroySurface(display, surface)
    }

    fun release() {
        // Guarded so that a second release() only resets the fields.
        if (display != EGL14.EGL_NO_DISPLAY) {
            makeNothingCurrent()
            EGL14.eglDestroyContext(display, context)
            // The context is made not current before it is destroyed; then the thread's EGL state
            // is released and the display terminated.
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        config = null
    }

    fun checkEglError(msg: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException("$msg: EGL error 0x${Integer.toHexString(error)}")
    }
}
