/*
 * Passes a story list to the optional callback, and does nothing when it is null.
 */
package app.user.info

import com.obnotro.vc.bean.Story

class StoryListForwarder(private val callback: ((List<Story>) -> Unit)?) : (List<Story>) -> Unit {
    override fun invoke(list: List<Story>) {
        callback?.invoke(list)
    }
}
