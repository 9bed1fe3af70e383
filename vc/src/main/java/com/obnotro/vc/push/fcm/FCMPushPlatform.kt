/*
 * During init it asks Firebase for the messaging token asynchronously and hands it to FirebasePush
 * for upload if the task succeeds. A failed task leads to no further action. The provider reports
 * its name as fcm.
 */
package com.obnotro.vc.push.fcm

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import app.notify.push.FirebasePush
import app.notify.push.PushProvider

class FCMPushPlatform : PushProvider() {
    
    override fun init(context: Context) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result ?: ""
                    FirebasePush.getInstance().uploadToken(token)
                }
            }
    }

    override val pushName: String
        get() = "fcm"
}
