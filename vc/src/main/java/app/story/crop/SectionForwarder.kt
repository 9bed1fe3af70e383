/*
 * Passes the left and right section bounds, in that order, to the owner's onSectionChange callback
 * when one is set.
 */
package app.story.crop

import com.obnotro.vc.func.story.crop.StoryVideoCropLayout

internal class SectionForwarder(private val owner: StoryVideoCropLayout) : (Float, Float) -> Unit {
    override fun invoke(leftProgress: Float, rightProgress: Float) {
        owner.getOnSectionChange()?.invoke(leftProgress, rightProgress)
    }
}
