/*
 * Keeps the stored record of shown notifications in step with what the user dismisses.
 * NotificationHelper sets this receiver as the delete intent of each notification it posts, with a
 * key equal to the entry it saved. A "group" dismissal wipes every stored entry and cancels all of
 * the app's notifications. Any other type removes only the entry under its key.
 */
package app.notify.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import com.obnotro.common.base.BaseApplication

class NotificationClearReceiver : BroadcastReceiver() {
    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent==null)
            return
        val type = intent.getStringExtra("type")
        if ("group"==type){
            val sharedPreferences =
                BaseApplication.getApplication()
                    .getSharedPreferences("NotificationData",
                        MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.clear()
            edit.apply()
            val notificationManager = BaseApplication.getApplication()
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }else{
            var key = intent.getStringExtra("key")
            // Without a key the current time is used, which normally matches no stored entry, so
            // nothing is removed.
            if (key ==null){
                key = System.currentTimeMillis().toString()
            }
            val sharedPreferences =
                BaseApplication.getApplication()
                    .getSharedPreferences("NotificationData",
                        MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.remove(key)
            edit.apply()
        }
    }
}
