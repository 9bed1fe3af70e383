package com.lorrebex.qb

import androidx.test.core.app.ApplicationProvider
import com.lorrebex.qb.features.chat.CallDialog
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingInviteActivity
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/** The speed-dating invite over a call: the peer's card from the server, ending it ends the call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpeedDatingTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun inviteShownThenEnded() {
        QbHomeBackend.addUser("sue@example.test", SignInSteps.profile("Sue", 1))
        val ava = QbHomeBackend.addUser("ava.speed@example.test", SignInSteps.profile("Ava", 0))
        val chat = SignInSteps.openChat(SignInSteps.signedIn("sue@example.test"), ava)
        ChatToUserActivity.CallDialogVideoAction(CallDialog(chat, {}, {}), chat).invoke()
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))

        SpeedDatingInviteActivity.start(ApplicationProvider.getApplicationContext())
        val invite = AppStart.start(SignInSteps.awaitStartedInTime(SpeedDatingInviteActivity::class.java)) as SpeedDatingInviteActivity
        assertEquals("Ava", invite.binding.tvName.text.toString())
        SignInSteps.await("Ava's card from the server") { SignInSteps.tick(); invite.binding.tvInvite.isShown }
        assertEquals(invite.getString(R.string.speed_dating_invite), invite.binding.tvInvite.text.toString())

        // ending the invite turns the speed date down: the call ends and the invite closes
        invite.binding.ivEnd.performClick()
        SignInSteps.await("the invite's close") { SignInSteps.tick(); invite.isFinishing }
        assertTrue(!RtcCallManager.isInCall())
    }
}
