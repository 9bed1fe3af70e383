/*
 * Forwards each progress value to the owner's onChangeProgress callback, skipping the call when
 * none is set.
 */
package app.story.crop

import com.obnotro.vc.func.story.crop.StoryVideoCropLayout

internal class ProgressForwarder(private val owner: StoryVideoCropLayout) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        owner.getOnChangeProgress()?.invoke(progress)
    }
}
