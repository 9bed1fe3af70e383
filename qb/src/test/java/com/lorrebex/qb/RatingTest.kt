/*
 * Drives the level-up push end to end under Robolectric. A user is seeded on the stub backend and
 * signed in. The app's own messaging service is found through the package manager and fed a
 * receive intent, and the test then follows the dialogs the push leads to. Two things carry state
 * across the steps: the stub backend, which holds the user and later the submitted feedback, and
 * the dialog shadow, whose latest dialog changes each time a click opens the next one.
 */
package com.lorrebex.qb

import android.app.Service
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/** The level-up push (event 205, level 2) asks home for the rating prompt; "not really" leads to its feedback, which reaches the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingTest {
    @Before
    fun startServer() {
        // Runs before each test so the stub backend answers before any user is added or any
        // request leaves the app.
        BackendServer.start()
    }

    @Test
    fun levelUpRatingFeedback() {
        val id = QbHomeBackend.addUser("mia@example.test", SignInSteps.profile("Mia"))
        SignInSteps.signedIn("mia@example.test")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The service is looked up by the messaging action within this package, so the test needs
        // no direct reference to its class. If no service is registered, found[0] throws.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(found[0].serviceInfo.name) as Class<out Service>
        val levelUp = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb")
            .putExtra("event", "205").putExtra("level", "2").putExtra("user_id", "$id")
        // startCommand hands the intent to the service as a delivered message would arrive; the
        // extras carry the event, the level and the seeded user's id.
        Robolectric.buildService(service, levelUp).create().startCommand(0, 1)

        // The prompt appears asynchronously, so the test waits for a latest dialog that holds the
        // not-really view instead of reading it at once.
        SignInSteps.await("the rating prompt") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvUnlike) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnlike).performClick()
        // After the click, the latest dialog is the feedback dialog, not the prompt.
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.etText).setText("More people nearby")
        feedback.findViewById<View>(R.id.tvSubmit).performClick()
        // The submit is asynchronous too; waiting for exactly one feedback entry also catches a
        // double submit.
        SignInSteps.await("the feedback on the server") { QbMoreBackend.feedbacks(id).size == 1 }
        assertEquals("More people nearby", QbMoreBackend.feedbacks(id)[0].get("content").asString)
    }
}
