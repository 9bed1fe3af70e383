/*
 * Renders a 2D texture through a mosaic fragment shader into an offscreen RGBA texture owned by
 * this class. The constructor loads both shader sources from assets and links them, so it must run
 * on a thread with a current GL context, as must every later call. Call onDisplaySizeChanged to
 * allocate the texture and framebuffer, then onDrawFrame once per frame, then read outputTexture
 * and transformMatrix. release frees the GL objects; until they are allocated again, onDrawFrame
 * passes its input through unchanged.
 */
package app.face

import android.content.Context
import android.opengl.GLES30
import android.opengl.Matrix
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.beauty.util.FaceAppUtils
import com.obnotro.common.base.BaseApplication
import java.nio.FloatBuffer

class MosaicGlProgram(context: Context) {
    /**
     * Full clip-space quad in the order bottom-left, bottom-right, top-left, top-right, which
     * GL_TRIANGLE_STRIP draws as two triangles covering the viewport.
     */
    var vertexCoords = floatArrayOf(
        -1f, -1f, // 左下
        1f, -1f, // 右下
        -1f, 1f, // 左上
        1f, 1f // 右上
    )
    /**
     * Texture coordinates in the same corner order as vertexCoords, so the whole input from 0 to 1
     * maps onto the whole quad.
     */
    var textureCoords = floatArrayOf(
        0f, 0f, // 左下
        1f, 0f, // 右下
        0f, 1f, // 左上
        1f, 1f // 右上
    )
    var textures: IntArray? = null
    var framebuffers: IntArray? = null
    var enabled = true
    /**
     * Two floats per vertex for both attributes; they are read tightly packed, with stride 0.
     */
    var componentCount = 2
    var vertexStride = componentCount * 2
    /**
     * -100 marks a location not yet looked up; the constructor replaces it with a real location,
     * or with -1 when a shader is missing.
     */
    var program = -100
    var aPositionLocation = -100
    var aTextureCoordLocation = -100
    var inputTextureLocation = -100
    var aDisplaySizeLocation = -100
    /**
     * -1 means nothing is allocated; onDisplaySizeChanged reads this to decide whether it must
     * allocate, and onDrawFrame reads outputFramebuffer to decide whether it must pass the input
     * through.
     */
    var outputTexture = -0x1
    var outputFramebuffer = -0x1
    var transformMatrixLocation = 0
    var transformMatrix = FloatArray(16)
    var vertexBuffer: FloatBuffer
    var textureCoordBuffer: FloatBuffer
    var vertexShaderSource = ""
    var fragmentShaderSource = ""
    var ready = false

    init {
        vertexShaderSource =
            FaceAppUtils.readAssetText(context, "shader/vertex_base_input.glsl")
        fragmentShaderSource =
            FaceAppUtils.readAssetText(context, "shader/fragment_mosaic_input.glsl")
        vertexBuffer = FaceAppUtils.toFloatBuffer(vertexCoords)
        textureCoordBuffer = FaceAppUtils.toFloatBuffer(textureCoords)
        val display =
            (BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val display1 =
            (BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realMetrics1 = DisplayMetrics()
        display1.getRealMetrics(realMetrics1)
        // An empty asset leaves ready false, which turns onDisplaySizeChanged and release into
        // no-ops and makes onDrawFrame pass its input through.
        if (TextUtils.isEmpty(vertexShaderSource) || TextUtils.isEmpty(fragmentShaderSource)) {
            aPositionLocation = -1
            aTextureCoordLocation = -1
            inputTextureLocation = -1
            transformMatrixLocation = -1
            ready = false
        } else {
            program = linkProgram(vertexShaderSource, fragmentShaderSource)
            aPositionLocation = GLES30.glGetAttribLocation(program, "aPosition")
            aTextureCoordLocation = GLES30.glGetAttribLocation(program, "aTextureCoord")
            inputTextureLocation = GLES30.glGetUniformLocation(program, "inputTexture")
            transformMatrixLocation = GLES30.glGetUniformLocation(program, "transformMatrix")
            aDisplaySizeLocation = GLES30.glGetUniformLocation(program, "aDisplaySize")
            // Starts as identity; onDrawFrame later replaces it with the input transform or with a
            // fresh identity.
            Matrix.setIdentityM(transformMatrix, 0)
            ready = true
        }
    }

    /**
     * Returns 0 when either shader fails to compile or the link fails; a failed program is deleted
     * before 0 is returned.
     */
    private fun linkProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
        // Holds the FaceAppUtils class lock while compiling and linking, so instances doing this
        // on different threads run it one at a time.
        synchronized(FaceAppUtils::class.java) {
            val vertex = FaceAppUtils.compileShader(GLES30.GL_VERTEX_SHADER, vertexShaderSource)
            if (vertex == 0) {
                return 0
            }
            val fragment = FaceAppUtils.compileShader(
                GLES30.GL_FRAGMENT_SHADER,
                fragmentShaderSource
            )
            if (fragment == 0) {
                return 0
            }
            var program = GLES30.glCreateProgram()
            FaceAppUtils.logGlError("glCreateProgram")
            if (program == 0) {
                Log.e("FaceAppManager", "Could not create program")
            }
            GLES30.glAttachShader(program, vertex)
            FaceAppUtils.logGlError("glAttachShader")
            GLES30.glAttachShader(program, fragment)
            FaceAppUtils.logGlError("glAttachShader")
            GLES30.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, linkStatus, 0)
            // GL_LINK_STATUS is 1 (GL_TRUE) on success; any other value logs the info log and
            // drops the program.
            if (linkStatus[0] != 1) {
                Log.e("FaceAppManager", "Could not link program: ")
                Log.e("FaceAppManager", GLES30.glGetProgramInfoLog(program))
                GLES30.glDeleteProgram(program)
                program = 0
            }
            // Once linked, the program keeps the compiled code, so the shader objects are detached
            // and deleted here rather than kept.
            if (vertex > 0) {
                GLES30.glDetachShader(program, vertex)
                GLES30.glDeleteShader(vertex)
            }
            if (fragment > 0) {
                GLES30.glDetachShader(program, fragment)
                GLES30.glDeleteShader(fragment)
            }
            return program
        }
    }

    private var displayWidth = 0
    private var displayHeight = 0

    /** (Re)creates the output texture and framebuffer when the frame size changes. */
    fun onDisplaySizeChanged(width: Int, height: Int) {
        // Reallocates only for a new size or when nothing is allocated yet; for example, a second
        // call with 720x1280 after a first with 720x1280 returns at once.
        if (!ready || (width == displayWidth && height == displayHeight && outputTexture != -1)) return
        // Frees the old texture and framebuffer first, so a size change does not leave them
        // allocated in GL.
        release()
        displayWidth = width
        displayHeight = height
        val texture = IntArray(1)
        val framebuffer = IntArray(1)
        GLES30.glGenTextures(1, texture, 0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture[0])
        // A null data pointer reserves storage without uploading pixels; at 720x1280 RGBA that is
        // 720*1280*4 = 3,686,400 bytes.
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glGenFramebuffers(1, framebuffer, 0)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer[0])
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, texture[0], 0)
        // Restores the default framebuffer and texture bindings, so later GL code does not draw
        // into this texture by accident.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
        textures = texture
        framebuffers = framebuffer
        outputTexture = texture[0]
        outputFramebuffer = framebuffer[0]
    }

    /**
     * Draws the mosaic of a 2D input texture into the output texture; read the result from
     * outputTexture and transformMatrix. Without a program the input passes through unchanged.
     */
    fun onDrawFrame(inputTextureId: Int, width: Int, height: Int, inputTransform: FloatArray) {
        // Pass-through case: outputTexture becomes the input id, and transformMatrix becomes the
        // caller's own array, not a copy, so later changes to that array show through.
        if (!ready || !enabled || outputFramebuffer == -1) {
            outputTexture = inputTextureId
            transformMatrix = inputTransform
            return
        }
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, outputFramebuffer)
        // The viewport uses the width and height given here, which should match the size last
        // given to onDisplaySizeChanged, or only part of the output texture is written.
        GLES30.glViewport(0, 0, width, height)
        GLES30.glUseProgram(program)
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        // The input is bound to texture unit 0, and the sampler uniform below is set to 0 to
        // match.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, inputTextureId)
        GLES30.glUniform1i(inputTextureLocation, 0)
        // The caller's transform goes to the shader, and the output is given an identity matrix
        // afterwards, so callers apply no further transform to the output texture.
        GLES30.glUniformMatrix4fv(transformMatrixLocation, 1, false, inputTransform, 0)
        GLES30.glUniform2f(aDisplaySizeLocation, width.toFloat(), height.toFloat())
        GLES30.glEnableVertexAttribArray(aPositionLocation)
        GLES30.glVertexAttribPointer(aPositionLocation, componentCount, GLES30.GL_FLOAT, false, 0, vertexBuffer)
        GLES30.glEnableVertexAttribArray(aTextureCoordLocation)
        GLES30.glVertexAttribPointer(aTextureCoordLocation, componentCount, GLES30.GL_FLOAT, false, 0, textureCoordBuffer)
        // Four vertices as one triangle strip cover the whole viewport.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glDisableVertexAttribArray(aPositionLocation)
        GLES30.glDisableVertexAttribArray(aTextureCoordLocation)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
        GLES30.glUseProgram(0)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        // Restores the owned texture id, because a pass-through frame may have overwritten
        // outputTexture with an input id.
        textures?.let { outputTexture = it[0] }
        transformMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    }

    /**
     * Does nothing when ready is false, because no GL objects were made then; otherwise resetting
     * to -1 makes the next onDisplaySizeChanged allocate again.
     */
    fun release() {
        if (ready) {
            textures?.let {
                GLES30.glDeleteTextures(1, it, 0)
                textures = null
            }
            framebuffers?.let {
                GLES30.glDeleteFramebuffers(1, it, 0)
                framebuffers = null
            }
            outputTexture = -1
            outputFramebuffer = -1
        }
    }
}
