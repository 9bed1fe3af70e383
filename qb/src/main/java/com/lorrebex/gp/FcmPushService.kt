/*
 * Receives Firebase Cloud Messaging callbacks and hands them to PushManager. Each incoming message
 * is logged, then copied into a PushMessage with its notification fields, when present, and its
 * data map. Each new registration token is passed on to PushManager.onToken.
 */
package com.lorrebex.gp

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.AppLogger2
import push.PushManager
import push.PushMessage
import push.PushNotification

class FcmPushService : FirebaseMessagingService() {
  private val logTag = "FCM"

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
    AppLogger2.log(this, logTag, "onMessageReceived")

    val pushMessage = PushMessage()
    // notification is null for data-only messages, so the PushMessage then carries the data map
    // alone.
    message.notification?.run {
      pushMessage.setNotification(
          PushNotification(
              title,
              body,
              imageUrl?.toString(),
              icon
          )
      )
    }

    val data = message.data

    pushMessage.setData(data)

    PushManager.onMessage(pushMessage)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    AppLogger2.log(this, logTag, "new token")
    PushManager.onToken(token)
  }

}
