/*
 * Finds the app's FCM service through its declared intent filter instead of naming the class, and
 * drives it with hand-built new-token and message intents. A new token must reach the server. A
 * message event must either post nothing, when muted, or a notification whose content intent opens
 * home on a given page. A block push then stops the chat's call from starting. A match push lifts
 * the block, so the next call reaches the stub server, which refuses it.
 */
package com.lorrebex.qb

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.RtcCallManager
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend

/**
 * Push, signed in: FCM hands the declared service a new token (it reaches the server) and messages; an event becomes a
 * notification whose tap opens home on the event's page; an event whose option the user has not chosen shows none; a
 * block (113) is kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun tokenAndMessages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val id = QbHomeBackend.addUser("mia@example.test", JsonObject().apply { addProperty("nickname", "Mia"); addProperty("gender", 1) })
        val signedIn = SignInSteps.signedIn("mia@example.test")

        // Exactly one service in the app's package must handle the FCM messaging action, and its
        // class is loaded by the name the package manager reports.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(1, found.size)
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(found[0].serviceInfo.name) as Class<out Service>

        deliver(service, Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-qb-77"))
        // The token is expected among the user's location fields on the server.
        SignInSteps.await("the token on the server") { QbBackend.user(id).location?.get("fcm_token")?.asString == "fcm-qb-77" }

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // event 114 (a visit) is muted unless the user chose option 3
        deliver(service, message("114", "Someone visited you"))
        assertEquals(0, notifications.allNotifications.size)

        // event 16 opens home's page 4 (the Me tab)
        deliver(service, message("16", "You have a new like"))
        assertEquals(1, notifications.allNotifications.size)
        val shown = notifications.allNotifications[0]
        assertEquals("You have a new like", shown.extras.getString("android.text"))
        // savedIntent is the intent wrapped in the notification's PendingIntent, so its target and
        // "page" extra are checked before it is started; the -1 default exposes a missing extra.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        assertEquals(4, tap.getIntExtra("page", -1))
        val home = AppStart.start(tap) as HomeActivity
        assertEquals(4, home.currentTab)

        // event 113: another user blocked her; the block is kept, so the chat's call to him does not start; once a match
        // (101) lifts the block, the next call reaches the server
        val noa = QbHomeBackend.addUser("noa@example.test", SignInSteps.profile("Noa"))
        // Here the event and user id travel as top-level extras, not in an "extra" JSON string,
        // and the id is sent as text.
        deliver(service, Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("event", "113").putExtra("user_id", noa.toString()))
        val chat = SignInSteps.openChat(signedIn, noa)
        SignInSteps.call(chat)
        // The check runs right after the call attempt, which must not have put the app in a call.
        assertFalse(RtcCallManager.isInCall())
        deliver(service, Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("event", "101").putExtra("user_id", noa.toString()))
        SignInSteps.call(chat)
        // lastCallTo stays null until the stub server has seen a call to Noa.
        SignInSteps.await("the call after the match") { QbCallBackend.lastCallTo(noa) != null }
        QbCallBackend.answer(noa, false)
        // tick runs inside the condition, so time moves forward on every check until the refused
        // call has ended.
        SignInSteps.await("his refusal") { SignInSteps.tick(); !RtcCallManager.isInCall() }
    }

    /**
     * Builds a message push from the FCM sender with the event as an extra, plus the standard
     * notification title and body keys.
     */
    private fun message(event: String, body: String) = Intent(FirebaseMessagingService.ACTION_RECEIVE)
        .putExtra("from", "sender-qb").putExtra("event", event).putExtra("gcm.n.title", "Qb").putExtra("gcm.n.body", body)

    /**
     * Creates a fresh service instance from the intent, sends it one start command and idles so
     * its posted work has run before the next check.
     */
    private fun deliver(service: Class<out Service>, intent: Intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        SignInSteps.idle()
    }
}
