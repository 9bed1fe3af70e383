/*
 * Glide target that requests a 500×500 bitmap and shows the push notification once the load
 * settles. A ready bitmap is attached through PushNotifier.show; when the load fails or is cleared
 * the same notification is shown without an image. In every case a missing title falls back to the
 * push_default_title string and a missing body to an empty string.
 */
package com.lorrebex.qb.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.qb.R
import com.bumptech.glide.request.target.CustomTarget
import push.PushNotification

class NotificationImageTarget(
    private val notification: PushNotification,
    private val intent: Intent
) : CustomTarget<Bitmap>(500, 500) {

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        val title = notification.title() ?: AppContextHolder.context.getString(R.string.push_default_title)
        val body = notification.body() ?: ""
        PushNotifier.show(title, body, intent, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // 图片不可用时显示无图通知
        showWithoutImage()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // 图片不可用时显示无图通知
        showWithoutImage()
    }

    private fun showWithoutImage() {
        val title = notification.title() ?: AppContextHolder.context.getString(R.string.push_default_title)
        val body = notification.body() ?: ""
        PushNotifier.show(title, body, intent)
    }
}
