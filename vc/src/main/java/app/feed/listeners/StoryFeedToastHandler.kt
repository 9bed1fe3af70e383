/*
 * Single shared error handler that ignores the code and message and always shows the same toast
 * resource.
 */
package app.feed.listeners

import com.video.andr.R
import app.image.ToastUtils

/**
 * Shows toast error message
 */
object StoryFeedToastHandler : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        ToastUtils.showToastRes(R.string.jm)
    }
}
