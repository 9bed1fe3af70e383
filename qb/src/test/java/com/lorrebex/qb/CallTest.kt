/*
 * Runs a single call flow from a chat that was opened through a mutual match. It checks that a
 * second call is refused while the first one rings, that the refused call clears, and what the
 * engine's room, token and stream id are once a call is answered. It also checks that a coin is
 * taken per minute and what happens when the callee hangs up. Finally, a call priced at the whole
 * balance ends after one paid minute. Every wait on the timing ticks the main looper one second,
 * so the per-minute charges and the state changes can advance.
 */
package com.lorrebex.qb

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.match.swipe.SwipeFragment
import com.lorrebex.qb.features.rtc.RtcCallManager
import harness.AppStart
import im.zego.zegoexpress.ZegoExpressEngine
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMatchBackend

/** Video calls from the chat with a matched user: the server's call, the callee's answer, the Zego room, the price a minute (the call ends when the coins run out), the line free again after it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun videoCall() {
        val me = QbHomeBackend.addUser("cal@example.test", SignInSteps.profile("Cal", 1))
        val ava = QbHomeBackend.addUser("ava.call@example.test", SignInSteps.profile("Ava", 0))
        val chat = chatWith("cal@example.test", me, ava)

        video(chat)
        // The call reaches the server asynchronously, so the test waits for it before reading its
        // caller.
        SignInSteps.await("the call on the server") { QbCallBackend.lastCallTo(ava) != null }
        val first = QbCallBackend.lastCallTo(ava)
        assertEquals(me, first.from)
        // While the call rings the video line counts as busy, which is why the next call is
        // refused.
        assertTrue(RtcCallManager.isVideoBusy())

        // a second call while the first rings is refused
        video(chat)
        // The refusal shows a "Busy" toast.
        assertEquals("Busy", ShadowToast.getTextOfLatestToast())

        // Ava refuses: the call ends, and the next call goes out
        QbCallBackend.answer(ava, false)
        // The refusal takes effect over several looper passes, hence the tick inside the wait.
        SignInSteps.await("the end of the call") { tick(); !RtcCallManager.isInCall() }
        // The toast history is cleared, so a "Busy" from the earlier refusal cannot pass or fail
        // the next assertion.
        ShadowToast.reset()
        video(chat)
        // A new call is recognised by an id different from the refused one.
        SignInSteps.await("a new call") { QbCallBackend.lastCallTo(ava).id != first.id }
        assertNotEquals("Busy", ShadowToast.getTextOfLatestToast())
        val call = QbCallBackend.lastCallTo(ava)

        // Ava answers: the engine joins the server's room with its token, and the first minute is paid
        QbCallBackend.answer(ava, true)
        // Answering charges the first minute, so the balance becomes START_COINS minus one price.
        SignInSteps.await("the first minute") { tick(); QbBackend.user(me).coins == QbBackend.START_COINS - call.price }
        val engine = ZegoExpressEngine.getEngine()
        assertEquals(call.room, engine.roomID)
        assertEquals(call.token, engine.roomConfig.token)
        // The published stream id is the caller's user id as a string.
        assertEquals(me.toString(), engine.publishingStreamID)

        // a minute later the second one is paid
        SignInSteps.await("the second minute") { tick(); QbBackend.user(me).coins == QbBackend.START_COINS - 2 * call.price }

        // Ava hangs up: the call ends and the engine leaves the room
        QbCallBackend.hangUp(ava)
        SignInSteps.await("the end of the answered call") { tick(); !RtcCallManager.isInCall() }
        // Once the callee hangs up, the engine is released, so getEngine returns null.
        assertNull(ZegoExpressEngine.getEngine())

        // a dearer call: the first minute takes the last coins, and the call ends when the next one can't be paid
        QbCallBackend.price(ava, QbBackend.user(me).coins)
        video(chat)
        SignInSteps.await("the dearer call") { QbCallBackend.lastCallTo(ava).id != call.id }
        val dear = QbCallBackend.lastCallTo(ava)
        QbCallBackend.answer(ava, true)
        SignInSteps.await("the end of the unpaid call") { tick(); dear.state == QbCallBackend.ENDED }
        assertEquals(0, QbBackend.user(me).coins)
        // Exactly one minute is recorded for the dear call, the one that was paid.
        assertEquals(1, dear.minutes)
        assertTrue(!RtcCallManager.isInCall())
    }

    /** Signs in as [email] ([me]) and opens the chat with [peer] from a mutual like on the Match tab. */
    private fun chatWith(email: String, me: Int, peer: Int): ChatToUserActivity {
        // Ava's like is recorded first, so the user's like on her card below makes a mutual match
        // and brings up the match dialog.
        QbMatchBackend.like(peer, me)
        val home = SignInSteps.signedIn(email) as FragmentActivity
        var swipe: SwipeFragment? = null
        // The swipe fragment may sit under nested child managers and load its cards later, so the
        // search is repeated until the list has items.
        SignInSteps.await("the swipe cards") {
            swipe = search(home.supportFragmentManager)
            (swipe?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0
        }
        swipe!!.requireView().findViewById<View>(R.id.iv_like).performClick()
        SignInSteps.await("the match dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's send button opens the chat with the matched peer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSend).performClick()
        return AppStart.start(SignInSteps.awaitStarted(ChatToUserActivity::class.java)) as ChatToUserActivity
    }

    /** The chat's call button and the call dialog's video choice. */
    private fun video(chat: ChatToUserActivity) = SignInSteps.call(chat)

    /**
     * Advances the main looper's clock one second and runs the tasks that come due.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Searches depth first through each fragment and its child fragment manager, and returns the
     * first SwipeFragment found, or null if there is none.
     */
    private fun search(fm: FragmentManager): SwipeFragment? {
        for (f: Fragment in fm.fragments) {
            if (f is SwipeFragment) return f
            search(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
