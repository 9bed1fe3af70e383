/*
 * Defines the per-frame hook that ChannelThread.drawFrame() calls between the camera and the
 * consumers.
 */
package render.preprocessor

import render.channel.ChannelThread
import render.core.FrameInfo

/** A processing step (beauty, mask) run on each frame on the channel's GL thread before the frame is drawn. */
interface Preprocessor {
    /** Called once on the GL thread before the first frame. */
    fun initPreprocessor()

    /**
     * The return value, not frameInfo, is what every consumer draws.
     */
    fun process(frameInfo: FrameInfo, renderContext: ChannelThread.RenderContext?): FrameInfo

    /** Frees the GL resources; called on the GL thread. */
    fun release(renderContext: ChannelThread.RenderContext?)
}
