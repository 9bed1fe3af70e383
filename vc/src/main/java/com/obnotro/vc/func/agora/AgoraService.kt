/*
 * Turns handler messages into call-related status-bar notifications for a bound client. Binding
 * hands out a binder that holds only a weak reference to a main-looper handler whose callback is
 * this service. Codes 9 and 10 post notification 100, which opens EmptyActvity. Codes 15 and 16
 * post notification 12, whose tap is sent to NotifyReceiver. Unbinding drops queued messages 10,
 * 13 and 14 and clears the reference, and destruction cancels both notification ids.
 */
package com.obnotro.vc.func.agora

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import app.agora.call.UserAgoraManager
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.func.main.EmptyActvity
import java.lang.ref.WeakReference

class AgoraService : Service(), Handler.Callback {

    val tag = "AgoraService"

    /**
     * Bound to the main looper, so handleMessage and the notification work run on the main thread
     * whichever thread sends the message.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper(), this)
    }

    /**
     * Building the binder here reads handler, so the lazy handler is created along with the
     * service rather than on first use.
     */
    val binder = HandlerBinder(handler)


    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        XLog.log(tag, "onDestroy")
        val mIntent = Intent(BaseApplication.getApplication(), AgoraService::class.java)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Ids 12 and 100 are the two ids that handleMessage posts, so no notification from this
        // service outlives it.
        manager.cancel(12)
        manager.cancel(100)
        stopService(mIntent)
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Only these three codes are removed from the queue, and clear() makes handlerRef.get()
        // return null for any holder of this binder afterwards.
        binder.handlerRef.get()?.removeMessages(10)
        binder.handlerRef.get()?.removeMessages(13)
        binder.handlerRef.get()?.removeMessages(14)
        binder.handlerRef.clear()
        return super.onUnbind(intent)
    }


    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // ongoing call notification that opens the app
            9, 10 -> {
                val nIntent = Intent(this, EmptyActvity::class.java)
                // From Android 12 (S) a PendingIntent must declare its mutability, so
                // FLAG_IMMUTABLE is added there, and FLAG_UPDATE_CURRENT refreshes an existing
                // intent in place.
                val nFlag =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                val nPendingIntent = PendingIntent.getActivity(this, 0, nIntent, nFlag)

                var builder = Notification.Builder(this)
                builder.setContentTitle(UserAgoraManager.getInstance().remoteNickname)
                builder.setSmallIcon(R.drawable.xr)
                builder.setContentIntent(nPendingIntent)
                // Code 10 adds a line of body text; code 9 shows only the remote nickname as the
                // title.
                if (msg.what == 10) {
                    builder.setContentText(getString(R.string.zk))
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Channels are required from Android O, and creating one with an existing id
                    // again does not make a second channel.
                    val channel =
                        NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_DEFAULT)
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                    builder.setChannelId(tag)
                }
                val notification = builder.build()

                // FLAG_NO_CLEAR keeps the call notification from being removed by a clear-all.
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                val manager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Reusing id 100 makes a later 9 or 10 replace the current notification instead of
                // adding another.
                manager.notify(100, notification)
            }
            // notification whose tap is handled by NotifyReceiver
            15, 16 -> {
                val manager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val nIntent = when (msg.what) {
                    // Both codes use request code 12, so the second PendingIntent overwrites the
                    // first one's extra: 15 stores 1, which the receiver ignores, and 16 stores 2,
                    // which starts a call.
                    15 -> NotifyReceiver.createPendingIntent(this, 12, 1)
                    16 -> NotifyReceiver.createPendingIntent(this, 12, 2)
                    else -> throw RuntimeException("unknown msg")
                }

                val buildert = Notification.Builder(this)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.d6))
                    .setSmallIcon(R.drawable.xr)
                    .setContentIntent(nIntent)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel =
                        NotificationChannel("videochat", "im", NotificationManager.IMPORTANCE_DEFAULT)
                    manager.createNotificationChannel(mChannel)
                    buildert.setChannelId("videochat")
                }
                manager.notify(
                    12, buildert.build()
                )
            }
        }
        // Returns true for every code, so unlisted codes are consumed without doing anything.
        return true
    }

    class HandlerBinder(handler: Handler) : Binder() {

        /**
         * A weak reference lets the handler be collected even while a client still holds this
         * binder.
         */
        val handlerRef: WeakReference<Handler> = WeakReference(handler)
    }

}
