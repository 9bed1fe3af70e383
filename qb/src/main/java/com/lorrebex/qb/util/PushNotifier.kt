/*
 * Posts on the app context. From Android O on, the channel is created once, on first use. Each
 * call takes a fresh id, so earlier notifications are not replaced.
 */
package com.lorrebex.qb.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.qb.R

/** Posts push notifications (with the pushed image when there is one); a tap opens [intent]. */
object PushNotifier {
    private const val CHANNEL = "push"
    /**
     * A per-process counter, so ids start again at 1 each time the process starts.
     */
    private var nextId = 1

    fun show(title: String, body: String, intent: Intent, image: Bitmap? = null) {
        val context = AppContextHolder.context
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val id = nextId++
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Using the id as the request code keeps each PendingIntent apart; with one shared code,
        // FLAG_UPDATE_CURRENT would let the newest intent's extras replace the older ones.
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pending)
        // A given image shows both as the large icon and as the expanded big picture.
        if (image != null) builder.setLargeIcon(image).setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        manager.notify(id, builder.build())
    }
}
