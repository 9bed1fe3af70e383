/*
 * Posts a local notification for a message and records each one in the NotificationData
 * preferences under its post time, so the number of stored entries drives grouping. Once more than
 * 30 entries are stored, every notification is cancelled and replaced by one summary showing the
 * count. Otherwise a single notification is posted, with a big picture when a bitmap is given.
 * Each notification carries a delete intent to NotificationClearReceiver that removes its entry
 * again.
 */
package app.notify.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import app.image.ViewUtils
import app.agora.call.UserAgoraManager
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.func.agora.NotifyReceiver

class NotificationHelper {

    companion object {
        /**
         * 显示本地通知
         * @param title String
         * @param message String
         */
        fun showNotification(
            context: Context,
            title: String,
            message: String?,
            jumpIntent: Intent,
            bitmap: Bitmap? = null
        ) {
            val manager =
                BaseApplication.getApplication().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26; creating a channel id that already exists changes
            // nothing, so this can run on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "videochat", "im", NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
            }
            val sharedPreferences =
                BaseApplication.getApplication().getSharedPreferences("NotificationData", MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            // The current time is the preference key, the PendingIntent request code and the
            // notification id. toInt() keeps only the low 32 bits, so ids may be negative. Two
            // calls in the same millisecond share a key, and the later message replaces the
            // earlier entry.
            val currentTimeMillis = System.currentTimeMillis()
            val time = currentTimeMillis.toString()
            val intent = Intent(BaseApplication.getApplication(), NotificationClearReceiver::class.java)
            intent.putExtra("key",time)
            // When the call state is 8, a tap goes to NotifyReceiver instead of the jump intent.
            val pendingIntent: PendingIntent = if(UserAgoraManager.getInstance().callState == 8){
                NotifyReceiver.createPendingIntent(context, 100, 2)
            } else {
                // FLAG_IMMUTABLE is added from API 31, where a mutability flag is required.
                PendingIntent.getActivity(
                    BaseApplication.getApplication(), currentTimeMillis.toInt(), jumpIntent,
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
                )
            }
            // activeNotifications needs API 23; below that the grouping step is skipped and every
            // message is posted on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNotifications = manager.activeNotifications
                val list: MutableList<StatusBarNotification> = ArrayList()
                for (activeNotification in activeNotifications) {
                    if (activeNotification.getPackageName() == BaseApplication.getApplication()
                            .getPackageName()
                    ) {
                        list.add(activeNotification)
                    }
                }

                // The count is taken before this message is stored. Example: with 45 stored
                // entries the summary reads 45; with 120 it reads 99+.
                if (sharedPreferences.all.size > 30) {
                    val number =
                        if (sharedPreferences.all.size > 99) "99+" else sharedPreferences.all.size.toString()
                    for (i in list.indices) {
                        manager.cancelAll()
                    }
                    // The summary's delete intent is marked group, so dismissing it clears every
                    // stored entry. Request code 12 and notification id 12 are fixed, so each new
                    // summary replaces the previous one.
                    intent.putExtra("type", "group")
                    val groupPendingIntent = PendingIntent.getBroadcast(
                        BaseApplication.getApplication(),
                        12,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
                    )
                    val groupNotification =
                        NotificationCompat.Builder(
                            BaseApplication.getApplication(),
                            "videochat"
                        )
                            .setSmallIcon(R.drawable.xr)
                            .setLargeIcon(bitmap)
                            .setContentText(
                                ViewUtils.getFormattedString(
                                    R.string.rn,
                                    number
                                )
                            )
                            .setAutoCancel(true)
                            .setContentTitle(BaseApplication.getApplication().resources.getString(
                                io.agora.rtc.R.string.app_name
                            ))
                            .setGroupSummary(true)
                            .setGroup("com.video.andr_IM")
                            .setContentIntent(pendingIntent)
                            .setDeleteIntent(groupPendingIntent)
                            .build()
                    // The message is still stored, so the count keeps rising until the summary is
                    // dismissed.
                    edit.putString(time, message)
                    edit.apply()
                    manager.notify(12, groupNotification)
                    return
                }
            }
            // The single type makes NotificationClearReceiver remove just this entry when it is
            // dismissed.
            intent.putExtra("type", "single")
            val singlePendingIntent = PendingIntent.getBroadcast(
                BaseApplication.getApplication(), currentTimeMillis.toInt(), intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
            )
            // The bitmap is shown as large icon and big picture; bigLargeIcon(null) hides the
            // large icon while the notification is expanded.
            val notification = if (bitmap != null) {
                NotificationCompat.Builder(
                    BaseApplication.getApplication(), "videochat"
                )
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.xr)
                    .setLargeIcon(bitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null)
                    )
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(singlePendingIntent)
                    .build()
            } else {
                NotificationCompat.Builder(
                    BaseApplication.getApplication(), "videochat"
                )
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.xr)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(singlePendingIntent)
                    .build()
            }
            // The entry is stored before posting, so the next call already counts it.
            edit.putString(time, message)
            edit.apply()
            manager.notify(currentTimeMillis.toInt(), notification)
        }
    }
}
