/*
 * Carries one camera frame through a channel's draw; rotation and mirrored are filled from the
 * camera's orientation and facing.
 */
package render.core

/**
 * One camera frame on its way through a render channel: the texture with its transform, the NV21
 * bytes of the same frame, the size and texture target, and how it is oriented.
 */
class FrameInfo(
    @JvmField val size: Size,
    @JvmField var data: ByteArray?,
    @JvmField var textureId: Int,
    @JvmField var textureTransform: FloatArray,
    @JvmField var timestamp: Long,
    @JvmField var rotation: Int,
    @JvmField var mirrored: Boolean
) {
    /** Frame size; target is GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES. */
    class Size(@JvmField val width: Int, @JvmField val height: Int, @JvmField var target: Int) {
        /**
         * Width over height, so 1280x720 gives about 1.78; a zero height gives 1 instead of
         * dividing by zero.
         */
        @JvmField val ratio = if (height == 0) 1f else width.toFloat() / height
    }
}
