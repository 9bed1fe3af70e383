/*
 * Drives the app through Robolectric for the tests: it launches the app, walks the first-start
 * dialog and Google sign-in, and then waits for the screens that the app starts from its network
 * callbacks. The wait helpers all poll the same way. Each try runs the main looper and checks a
 * condition, with a 50 ms real-time sleep between tries so that answers from other threads get
 * posted. On failure they report the latest toast text. Started screens are popped from the
 * application's queue of started intents, so each call consumes what it reads and later calls see
 * only newer starts. The helpers holdReply, awaitHeld and lateReply go in that order: hold a
 * server reply, change the app's state, then deliver the reply.
 */
package com.lorrebex.qb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorrebex.qb.features.launcher.LauncherActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps the app-2 tests share: the first start to the sign-in screen, Google sign-in, a signed-in start. */
object SignInSteps {
    /** A fresh install: the launcher, the first-start dialog agreed to, then the sign-in screen. */
    fun toSignIn(): LeadingLoginActivity {
        // On a fresh start AppStart.launch must give the launcher, and the first-start dialog it
        // shows is then the latest dialog.
        val launcher = AppStart.launch()
        assertEquals(LauncherActivity::class.java, launcher.javaClass)
        // Tapping the agree view is what lets the launcher go on to the sign-in screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAgree).performClick()
        // The cast throws ClassCastException if the first screen started after agreeing is not the
        // sign-in screen.
        return AppStart.start(awaitStarted()) as LeadingLoginActivity
    }

    /** Taps "Sign in with Google" as this account and answers the account picker the app opens. */
    fun google(login: LeadingLoginActivity, id: String, name: String, email: String) {
        // The account is set before the tap so that it is already there when the app reads the
        // sign-in result after the picker answers.
        GoogleSignIn.setAccountForTest(GoogleSignInAccount(id, name, email, null))
        login.binding.btnLoginGoogle.performClick()
        idle()
        // The tap must have started an activity for result. nextStartedActivityForResult takes it
        // off the activity's queue, and receiveResult sends RESULT_OK with an empty Intent back
        // under that request, as a closing picker would.
        val picker = shadowOf(login).nextStartedActivityForResult
        assertNotNull("the Google account picker was asked for", picker)
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
    }

    /** Signs in with Google as the account [email] (which the server knows with a profile, QbHomeBackend.addUser) and starts the screen it leads to. */
    fun signedIn(email: String): Activity {
        val login = toSignIn()
        google(login, "id-$email", "Test $email", email)
        return AppStart.start(awaitStarted())
    }

    /** Waits for the app's network callbacks to start the next screen (of [screen], when given; others are skipped). */
    fun awaitStarted(screen: Class<out Activity>? = null): Intent {
        // Up to 400 tries with 50 ms sleeps, about 20 s of real time.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        repeat(400) {
            idle()
            val next = shadowOf(app).nextStartedActivity
            // Each try pops at most one started intent. One with no component, or for another
            // class when screen is given, is dropped, and the loop tries again without sleeping,
            // so a burst of starts drains quickly.
            if (next?.component != null && (screen == null || next.component!!.className == screen.name)) return next
            if (next == null) Thread.sleep(50)
        }
        // The latest toast's text goes into the failure message.
        throw AssertionError("no next screen; toast: " + ShadowToast.getTextOfLatestToast())
    }

    /** Lets the main looper run until [done] holds (network answers come on other threads). */
    fun await(what: String, done: () -> Boolean) {
        // Same budget as awaitStarted, 400 polls of 50 ms. done is checked after each idle, so a
        // condition that is already true returns after one idle without any sleep.
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what; toast: " + ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs the tasks due now on the paused main looper without moving its clock; delayed tasks
     * stay queued until tick moves the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a second pass on the main looper's clock (a call's timers and polls). */
    fun tick() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /** A slow network: the server answers its next request to [path] from the state it has then, but holds the reply. */
    fun holdReply(path: String) = java.util.concurrent.CountDownLatch(1).also { stubs.backend.qb.QbBackend.LATE[path] = it }

    /** Waits until the held request to [path] has been answered (its reply still held). */
    fun awaitHeld(path: String) = await("the held request to $path") { path !in stubs.backend.qb.QbBackend.LATE }

    /** Lets the [held] reply go and runs it once it has reached the main looper. */
    fun lateReply(held: java.util.concurrent.CountDownLatch) {
        // Idling first runs everything already posted before the latch is released, so a task that
        // appears afterwards is taken to be the released reply. Up to 400 checks 50 ms apart; the
        // first non-idle check runs the looper and returns.
        idle()
        held.countDown()
        repeat(400) {
            if (!shadowOf(Looper.getMainLooper()).isIdle) return idle()
            Thread.sleep(50)
        }
        throw AssertionError("the held reply never came")
    }

    /** Lets the clock run a second at a time until the app starts [screen] (a call's next screen). */
    fun awaitStartedInTime(screen: Class<out Activity>): Intent {
        // Unlike awaitStarted, each try moves the main looper's clock by one second so that a
        // call's timers and polls fire; 100 tries cover 100 s of clock. Intents for other screens
        // are popped and dropped, and a try that found one skips the real-time sleep.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        repeat(100) {
            tick()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == screen.name) return next
            if (next == null) Thread.sleep(50)
        }
        throw AssertionError("${screen.simpleName} was not started")
    }

    /** Opens home's Me tab and gives its views. */
    fun meTab(home: com.lorrebex.qb.features.home.HomeActivity): com.lorrebex.qb.databinding.FragmentMeBinding {
        // Tab index 4 is the Me tab. The binding is read only after the fragment is resumed, and
        // binding!! throws if it has none.
        home.selectTab(4)
        await("the Me tab") { home.supportFragmentManager.fragments.any { it is com.lorrebex.qb.features.home.me.MeFragment && it.isResumed } }
        return (home.supportFragmentManager.fragments.first { it is com.lorrebex.qb.features.home.me.MeFragment } as com.lorrebex.qb.features.home.me.MeFragment).binding!!
    }

    /**
     * The chat is started directly with the peer's id as the string extra user_id, the same extra
     * SwipeTest reads from the chat intent that the app starts.
     */
    fun openChat(home: Activity, peer: Int): com.lorrebex.qb.features.chat.ChatToUserActivity =
        AppStart.start(Intent(home, com.lorrebex.qb.features.chat.ChatToUserActivity::class.java)
            .putExtra("user_id", peer.toString())) as com.lorrebex.qb.features.chat.ChatToUserActivity

    /** The signed-in user types [text] in [chat] and sends it. */
    fun sendText(chat: com.lorrebex.qb.features.chat.ChatToUserActivity, text: String) {
        // The text is set on the input's EditText as typing would leave it; the send tap then
        // reads it.
        chat.binding.etInput.editText.setText(text)
        chat.binding.ivInputSend.performClick()
    }

    /** Taps [chat]'s call button and the call dialog's video (or voice) choice. */
    fun call(chat: com.lorrebex.qb.features.chat.ChatToUserActivity, video: Boolean = true) {
        // The latest dialog must be a CallDialog or the cast throws; idle runs what the chosen
        // option posts.
        chat.binding.ivToolbarVideo.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.lorrebex.qb.features.chat.CallDialog
        (if (video) dialog.binding.llVideoCall else dialog.binding.llVoiceCall).performClick()
        idle()
    }

    /** [peer] sends a text to the signed-in user over the IM. */
    fun fromPeer(peer: Int, text: String) {
        // The text message is made and received through the IM message manager under the peer's id
        // as a string; idle then runs what that posted on the main looper.
        val im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        im.receiveMessage(im.createTextMessage(text), peer.toString())
        idle()
    }

    /** A test user's profile: a nickname, gender (1 unless given), a birthday, and a country if given. */
    fun profile(name: String, gender: Int = 1, country: String? = null) = com.google.gson.JsonObject().apply {
        // The birthday is fixed, and country is left out entirely when null rather than written as
        // null, e.g. profile("A") holds only nickname, gender 1 and birthday.
        addProperty("nickname", name)
        addProperty("gender", gender)
        addProperty("birthday", "2000-01-01")
        country?.let { addProperty("country", it) }
    }
}
