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

/**
 * Needs a current GL context on the calling thread, because linking and location lookups run in
 * init.
 */
class MosaicGlProgram(context: Context) {
    var vertexCoords = floatArrayOf(
        -1f, -1f, // 左下
        1f, -1f, // 右下
        -1f, 1f, // 左上
        1f, 1f // 右上
    )
    var textureCoords = floatArrayOf(
        0f, 0f, // 左下
        1f, 0f, // 右下
        0f, 1f, // 左上
        1f, 1f // 右上
    )
    var textures: IntArray? = null
    var framebuffers: IntArray? = null
    var enabled = true
    var componentCount = 2
    /**
     * Two floats per vertex at 2 bytes each gives 4.
     */
    var vertexStride = componentCount * 2
    /**
     * -100 marks a location that was never looked up; -1 marks a lookup skipped because a shader
     * was empty.
     */
    var program = -100
    var aPositionLocation = -100
    var aTextureCoordLocation = -100
    var inputTextureLocation = -100
    var aDisplaySizeLocation = -100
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
        // An empty asset leaves ready false, so release() does nothing for this instance.
        if (TextUtils.isEmpty(vertexShaderSource) || TextUtils.isEmpty(fragmentShaderSource)) {
            aPositionLocation = -1
            aTextureCoordLocation = -1
            inputTextureLocation = -1
            transformMatrixLocation = -1
            ready = false
        } else {
            // A failed compile or link returns 0, and the lookups on program 0 then yield -1.
            program = linkProgram(vertexShaderSource, fragmentShaderSource)
            aPositionLocation = GLES30.glGetAttribLocation(program, "aPosition")
            aTextureCoordLocation = GLES30.glGetAttribLocation(program, "aTextureCoord")
            inputTextureLocation = GLES30.glGetUniformLocation(program, "inputTexture")
            transformMatrixLocation = GLES30.glGetUniformLocation(program, "transformMatrix")
            aDisplaySizeLocation = GLES30.glGetUniformLocation(program, "aDisplaySize")
            // The identity matrix keeps coordinates unchanged until a caller sets its own
            // transform.
            Matrix.setIdentityM(transformMatrix, 0)
            ready = true
        }
    }

    private fun linkProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
        // Serialises shader compilation across all programs that lock on FaceAppUtils.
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
            // A failed link deletes the program, and 0 is returned in its place.
            if (linkStatus[0] != 1) {
                Log.e("FaceAppManager", "Could not link program: ")
                Log.e("FaceAppManager", GLES30.glGetProgramInfoLog(program))
                GLES30.glDeleteProgram(program)
                program = 0
            }
            // The shaders are detached and deleted once linking is done; the linked program keeps
            // working without them.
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

    /**
     * Frees only the first texture and framebuffer ids. The output ids return to the -1 sentinel.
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
