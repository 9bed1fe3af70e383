/*
 * Runs each camera frame through the FaceUnity renderer and, when the mask flag is set, through a
 * second GL pass, writing the resulting texture back into the same FrameInfo. initPreprocessor
 * must run before process, because process dereferences the renderer with !! and would throw
 * otherwise. release tears down both stages and nulls them, so process must not be called again
 * until initPreprocessor has run anew.
 */
package app.video

import android.content.Context
import android.opengl.GLES30
import app.face.FaceMaskManager
import app.face.MosaicGlProgram
import com.obnotro.beauty.nama.FURenderer
import com.obnotro.beauty.nama.utils.CameraUtils
import com.obnotro.common.XLog
import render.channel.ChannelThread
import render.core.FrameInfo
import render.preprocessor.Preprocessor

class FaceUnityPreprocessor(private var context: Context) : Preprocessor {
    var renderer: FURenderer? = null

    // add beauty filter after FU render
    private var beautyFilter: MosaicGlProgram? = null
    override fun initPreprocessor() {
        XLog.info("PreprocessorFaceUnity", "initPreprocessor: ")
        renderer =
            FURenderer.Builder(context).setInputTextureType(1).setCameraFacing(
                1
            ).setInputImageOrientation(CameraUtils.getCameraOrientation(1)).build()
        beautyFilter = MosaicGlProgram(context)
    }

    override fun process(frameInfo: FrameInfo, renderContext: ChannelThread.RenderContext?): FrameInfo {
        // The renderer takes both the CPU buffer and the current texture and returns a new texture
        // id, which replaces the input in the frame.
        frameInfo.textureId = renderer!!.onDrawFrameDualInput(
            frameInfo.data, frameInfo.textureId, frameInfo.size.width, frameInfo.size.height
        )
        // The flag is checked on every frame, so toggling it takes effect on the next frame. The
        // pass is skipped if beautyFilter is null.
        if (FaceMaskManager.hasFlags(FaceMaskManager.FLAG_MASK)) {
            beautyFilter?.let {
                val width = frameInfo.size.width
                val height = frameInfo.size.height
                it.onDisplaySizeChanged(width, height)
                val inputTextureId = frameInfo.textureId
                val inputTextureTransformMatrix = frameInfo.textureTransform
                it.onDrawFrame(
                    inputTextureId, width, height, inputTextureTransformMatrix
                )
                frameInfo.textureId = it.outputTexture
                frameInfo.textureTransform = it.transformMatrix
            }
        }
        // The target is reset to GL_TEXTURE_2D on every path, whatever target the incoming frame
        // had.
        frameInfo.size.target = GLES30.GL_TEXTURE_2D
        return frameInfo
    }

    override fun release(renderContext: ChannelThread.RenderContext?) {
        renderer?.onSurfaceDestroyed()
        beautyFilter?.release()
        renderer = null
        beautyFilter = null
    }

}
