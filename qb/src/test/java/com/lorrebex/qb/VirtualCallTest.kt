/*
 * Signs a user in, builds the peer's UserInfo locally with her server id and a video on the
 * backend's CDN domain, and opens the ringing virtual call through its own start(). The ringing
 * screen must show her name and age. Once the IM login is done, accepting must replace it with the
 * waiting screen and leave a ringing call to her on the server.
 */
package com.lorrebex.qb

import com.lorrebex.libs.net.UserInfo
import com.lorrebex.qb.features.rtc.RtcVirtualCallActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.lorrebex.rtm.RtmManager
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend

/** The virtual call (nothing in this version opens it: its own start()), ringing with the peer's looped video, answered into a real call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VirtualCallTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun virtualCallLeadsToCall() {
        QbHomeBackend.addUser("vic.virtual@example.test", SignInSteps.profile("Vic", 1))
        val ava = QbHomeBackend.addUser("ava.virtual@example.test", SignInSteps.profile("Ava", 0))
        SignInSteps.signedIn("vic.virtual@example.test")
        // The id is set to Ava's server id, because the real call that the answer starts is made
        // to that id.
        val peer = UserInfo(nickName = "Ava", age = 24, videoUrl = "https://cdn.${BackendServer.domain()}/ava.mp4").apply { setId(ava.toString()) }
        RtcVirtualCallActivity.start(peer)
        val ring = AppStart.start(SignInSteps.awaitStarted(RtcVirtualCallActivity::class.java)) as RtcVirtualCallActivity
        assertEquals("Ava", ring.binding.tvNickname.text.toString())
        assertEquals("24", ring.binding.tvAge.text.toString())

        // answering starts a real video call to Ava: the server has it ringing, the waiting screen replaces this one
        SignInSteps.await("the IM login") { RtmManager.isLoggedIn() }
        SignInSteps.tick()
        ring.binding.svgaAccept.performClick()
        // The waiting screen must start within the step's time limit, and the ringing screen
        // finishes behind it.
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))
        assertTrue(ring.isFinishing)
        assertEquals(QbCallBackend.RINGING, QbCallBackend.lastCallTo(ava).state)
    }
}
