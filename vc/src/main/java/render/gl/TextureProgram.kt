/*
 * Compiles a shader program that draws a texture over the whole viewport, with one fragment shader
 * for 2D textures and one for camera external textures. Instances must be built on a thread with a
 * current GL context, as ChannelThread.initContext() does.
 */
package render.gl

import android.opengl.GLES20
import render.gl.egl.GlUtil

/** Draws a 2D texture on a full-viewport quad (mvp and texture matrices as uniforms). */
open class TextureProgram protected constructor(fragmentShader: String) {
    constructor() : this(FRAGMENT_2D)

    /**
     * Initializers run in order, so the program is linked before its uniform and attribute
     * locations are looked up.
     */
    @JvmField val programHandle = GlUtil.createProgram(VERTEX, fragmentShader)
    @JvmField val mvpMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix")
    @JvmField val texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix")
    @JvmField val positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition")
    @JvmField val textureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord")
    @JvmField val drawable = Drawable2d()

    fun release() = GLES20.glDeleteProgram(programHandle)

    /** The quad: two triangles as a strip, with texture coordinates. */
    class Drawable2d {
        // The corners in strip order (bottom-left, bottom-right, top-left, top-right) give two
        // triangles covering clip space. The texture coordinates map those corners to 0 and 1.
        @JvmField val vertexArray = GlUtil.createFloatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        @JvmField val texCoordArray = GlUtil.createFloatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
        @JvmField val vertexCount = 4
    }

    companion object {
        const val VERTEX = "uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n"
        const val FRAGMENT_2D = "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\n" +
            "void main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"
        /**
         * External textures need the extension directive and samplerExternalOES; sampling is
         * otherwise the same as in the 2D shader.
         */
        const val FRAGMENT_OES = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n" +
            "varying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n" +
            "void main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"
    }
}

/** The same for a camera (external OES) texture. */
class ExternalTextureProgram : TextureProgram(FRAGMENT_OES)
