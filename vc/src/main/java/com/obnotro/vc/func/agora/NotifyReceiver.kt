/*
 * Handles taps on notification 12 and starts an "in_call" video call to the remote user kept in
 * UserAgoraManager, but only when the broadcast carries extra_id 2. createPendingIntent builds the
 * broadcast PendingIntent that carries that id.
 */
package com.obnotro.vc.func.agora

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.agora.call.UserAgoraManager

class NotifyReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        val v = intent?.getIntExtra("extra_id", -1)
        // A null intent gives null and a missing extra gives -1, so both return here, as does id
        // 1.
        if (v == null || v != 2) return
        val call = UserAgoraManager.getInstance()
        call.startVideoCall(
            context!!,
            UserAgoraManager.getInstance().remoteUserId,
            "in_call"
        )
    }


    companion object {

        fun createPendingIntent(context: Context, requestCode: Int, id: Int): PendingIntent {
            val mIntent = Intent(context, NotifyReceiver::class.java)
            mIntent.putExtra("extra_id", id)
            // The request code and the target receiver pick the PendingIntent slot, so with
            // FLAG_UPDATE_CURRENT a later call with the same code replaces the extra instead of
            // adding a second entry.
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                mIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
