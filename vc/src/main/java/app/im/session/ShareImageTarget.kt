/*
 * A Glide target that posts a notification with the loaded bitmap attached. On failure it falls
 * back to the same notification without a picture. The title, text and tap intent are fixed when
 * the target is built, so both outcomes show identical content apart from the image.
 */
package app.im.session

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.notify.push.NotificationHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageTarget(
    private val context: Context,
    private val title: String,
    private val text: String?,
    private val intent: Intent
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        NotificationHelper.showNotification(context, title, text, intent, resource)
    }

    /**
     * Posts the same notification with no picture when the image fails to load.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        NotificationHelper.showNotification(context, title, text, intent)
    }

    /**
     * No cleanup is needed, because this target keeps no reference to the bitmap after passing it
     * to NotificationHelper.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
