/*
 * Handles Firebase Cloud Messaging callbacks by passing their payloads to the FirebasePush
 * singleton. Each received message's data map replaces FirebasePush.instance.pushData, and every
 * refreshed token is uploaded through it.
 */
package com.obnotro.vc.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.notify.push.FirebasePush

class FCMPushService : FirebaseMessagingService() {

    /**
     * Called when a message is received.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.notification
        if (data != null) {
            val title = data.title
            val body = data.body
            val img = data.imageUrl
            val imgUrl = img?.toString()
            val iconId = data.icon
        }
        val data1 = message.data
        // This is assigned whether or not the message carries a notification part.
        FirebasePush.instance.pushData = data1
    }

    /**
     * Called when the token is updated.
     */
    override fun onNewToken(token: String) {
        FirebasePush.instance.uploadToken(token)
    }
    
}
