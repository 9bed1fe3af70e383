/*
 * Runs one Robolectric test as the callee against stub backends: Lia and Ben are seeded in
 * QbHomeBackend, Ben is made VIP and verified, and Lia is signed in before any call is placed.
 * Each call is started on the server with QbCallBackend.call, and the app's reaction is read from
 * the screens it starts. A screen is found with SignInSteps.awaitStarted, which gives its intent,
 * and AppStart.start turns that intent into a running activity whose view binding the test reads
 * and clicks. Checks that depend on the server or on RtcCallManager sit inside await conditions,
 * and the screens are awaited in the order the call moves through them.
 */
package com.lorrebex.qb

import android.view.View
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.ui.RtcInviteActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoEndActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.lorrebex.rtm.RtmManager
import harness.AppStart
import im.zego.zegoexpress.ZegoExpressEngine
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbSubsBackend
import stubs.backend.qb.QbVerifyBackend

/**
 * Being called: another user's call comes as the server's IM invite and rings on the invite screen; refusing reaches
 * the server; the next call, answered, goes through the waiting screen (the callee's side) to the video screen in the
 * server's room, and the caller's hang-up ends it on the end screen; the chat with the caller shows no call message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingCallTest {
    /**
     * Runs before the test method, so the stub server is up before any user is added.
     */
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun refusedThenAnswered() {
        val lia = QbHomeBackend.addUser("lia@example.test", SignInSteps.profile("Lia", 1))
        val ben = QbHomeBackend.addUser("ben@example.test", SignInSteps.profile("Ben", 0))
        // Ben's subscription and his entry in VERIFIED are what the invite screen's ivVip and
        // ivVerify marks are checked against below.
        QbSubsBackend.subscribe(QbBackend.user(ben), "com.lorrebex.qb.vip_month")
        QbVerifyBackend.VERIFIED.add(ben)
        val home = SignInSteps.signedIn("lia@example.test")
        // The invite reaches the app over the IM, so Lia's IM login is awaited before Ben's call
        // is placed.
        SignInSteps.await("the IM") { RtmManager.isLoggedIn() }

        // Ben calls: the invite shows him (his VIP and verified marks) and the kind of call; refusing reaches the server
        val first = QbCallBackend.call(ben, lia, 1)
        // The invite is a screen the app starts by itself; its intent is awaited and then built
        // into a live RtcInviteActivity.
        val invite = AppStart.start(SignInSteps.awaitStarted(RtcInviteActivity::class.java)) as RtcInviteActivity
        assertEquals("Ben", invite.binding.tvName.text.toString())
        assertEquals(View.VISIBLE, invite.binding.ivVip.visibility)
        assertEquals(View.VISIBLE, invite.binding.ivVerify.visibility)
        // Both calls pass 1 as the last argument of call, and with that the invite's tip is
        // expected to be the video text.
        assertEquals(invite.getString(R.string.rtc_invite_video), invite.binding.tvTip.text.toString())
        AppStart.report(invite, File("target/invite-qb.png"))
        invite.binding.ivRefuse.performClick()
        // Both halves must hold: the server has marked the call REFUSED and the call manager has
        // left it, so the next call starts with no call in progress.
        SignInSteps.await("the refusal on the server") { first.state == QbCallBackend.REFUSED && !RtcCallManager.isInCall() }
        assertTrue(invite.isFinishing)

        // his next call, answered: the waiting screen of the callee, then the video screen in the server's room
        val second = QbCallBackend.call(ben, lia, 1)
        // The second call starts a new invite screen; the refused one is already finishing and is
        // not reused.
        val again = AppStart.start(SignInSteps.awaitStarted(RtcInviteActivity::class.java)) as RtcInviteActivity
        again.binding.llAccept.performClick()
        val waiting = AppStart.start(SignInSteps.awaitStarted(RtcWaitingActivity::class.java)) as RtcWaitingActivity
        // No await here: by the time the waiting screen has started, the server is expected to
        // hold the call as ACCEPTED already.
        assertEquals(QbCallBackend.ACCEPTED, second.state)
        assertEquals("Ben", waiting.binding.tvName.text.toString())
        assertEquals("his VIP mark", View.VISIBLE, waiting.binding.ivVip.visibility)
        AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java))
        // The video screen must have joined the room the server created for this call, read back
        // from the engine's roomID.
        assertEquals(second.room, ZegoExpressEngine.getEngine().roomID)
        assertEquals(1, RtcCallManager.currentCall().role)

        // Ben hangs up: the call ends on the end screen
        QbCallBackend.hangUp(lia)
        AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoEndActivity::class.java))
        // Once the end screen is up, the call manager holds no call.
        assertTrue(!RtcCallManager.isInCall())

        // the chat with Ben shows his text, none of the calls' messages (invites, language)
        SignInSteps.fromPeer(ben, "Call me back")
        // The chat is opened from the home screen returned by signedIn.
        val chat = SignInSteps.openChat(home, ben)
        SignInSteps.await("his text") { chat.getMessageAdapter().getMessageList().any { it.text == "Call me back" } }
        // An exact list, so any message the two calls left in the chat would make this fail.
        assertEquals(listOf("Call me back"), chat.getMessageAdapter().getMessageList().map { it.text })
    }
}
