/*
 * Places a video call to Ava from the chat and lets her answer through QbCallBackend. It then
 * checks the Zego room, the deducted coins and the timer, hangs up, and reads the XP shown on the
 * end screen. A second, voice call is shrunk into the float window and brought back by tapping the
 * view found in the window manager's shadow. Each screen is awaited and started through AppStart
 * before its views are read, and SignInSteps.tick advances the clock the call timer runs on.
 */
package com.lorrebex.qb

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoEndActivity
import com.lorrebex.qb.features.rtc.ui.RtcAudioView
import com.lorrebex.qb.features.rtc.ui.RtcVoiceActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import android.view.WindowManager
import floatwindow.FloatWindowHelper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import harness.AppStart
import im.zego.zegoexpress.ZegoExpressEngine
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

/** The call screens from the chat's call button: waiting for the callee, the video call (price a minute, timer), hang-up, the end screen; a voice call shrunk to the float window and back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallScreensTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun videoAndVoiceCall() {
        val me = QbHomeBackend.addUser("vic@example.test", SignInSteps.profile("Vic", 1))
        val ava = QbHomeBackend.addUser("ava.screen@example.test", SignInSteps.profile("Ava", 0))
        val chat = SignInSteps.openChat(SignInSteps.signedIn("vic@example.test"), ava)
        // SignInSteps.call places a video call here; the later call passes video = false for a
        // voice call.
        SignInSteps.call(chat)

        // the waiting screen shows whom the user calls until they answer
        val waiting = AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java)) as RtcWaitingActivity
        assertEquals("Ava", waiting.binding.tvName.text.toString())
        assertEquals(waiting.getString(R.string.call_tip_waiting), waiting.binding.tvTip.text.toString())

        // Ava answers: the video screen opens in the server's room, the first minute paid, the timer running
        QbCallBackend.answer(ava, true)
        // The video screen has to start only after the answer, and it replaces the waiting screen.
        val video = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java)) as RtcVideoActivity
        assertTrue(waiting.isFinishing)
        val call = QbCallBackend.lastCallTo(ava)
        assertEquals(call.room, ZegoExpressEngine.getEngine().roomID)
        // Answering takes the first minute at once: the balance becomes START_COINS minus one
        // call.price.
        assertEquals(QbBackend.START_COINS - call.price, QbBackend.user(me).coins)
        // Three ticks run the timer, so the duration is above zero before it is checked.
        repeat(3) { SignInSteps.tick() }
        assertEquals(View.VISIBLE, video.binding.tvTime.visibility)
        val seconds = RtcCallManager.currentCall().duration
        assertTrue(seconds > 0)
        // The call's duration is in seconds and formatDuration takes milliseconds, so it is
        // multiplied by 1000L before being compared with the shown text.
        assertEquals(DateUtil.formatDuration(seconds * 1000L), video.binding.tvTime.text.toString())

        // hang up: the call ends on the server, the end screen shows Ava and what the paid minute brought
        video.binding.ivEnd.performClick()
        val end = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoEndActivity::class.java)) as RtcVideoEndActivity
        assertTrue(video.isFinishing)
        assertTrue(!RtcCallManager.isInCall())
        // Ending the call on the server is asynchronous, so the test waits for the ENDED state
        // instead of checking once.
        SignInSteps.await("the call's end on the server") { call.state == QbCallBackend.ENDED }
        assertEquals("Ava", end.binding.tvName.text.toString())
        // The XP row appears only after later work, so each check first ticks the clock.
        SignInSteps.await("what the call brought") { SignInSteps.tick(); end.binding.llXp.visibility == View.VISIBLE }
        // One paid minute is shown as +10.
        assertEquals("+10", end.binding.tvXp.text.toString())

        // then a voice call from the chat: with the overlay allowed, the shrink button closes the screen and the call
        // goes on in the float window; a tap on it brings the call screen back
        SignInSteps.call(chat, video = false)
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))
        QbCallBackend.answer(ava, true)
        val voice = AppStart.start(SignInSteps.awaitStartedInTime(RtcVoiceActivity::class.java)) as RtcVoiceActivity
        assertEquals("Ava", voice.binding.tvName.text.toString())
        assertTrue("the speaker route the voice screen shows", ZegoExpressEngine.getEngine().isAudioRouteToSpeaker)
        // The overlay permission must be granted before the shrink click, so the call moves to the
        // float window rather than staying on screen.
        ShadowSettings.setCanDrawOverlays(true)
        voice.binding.ivFloat.performClick()
        assertTrue(voice.isFinishing)
        assertTrue(FloatWindowHelper.isShowing())
        // After a tick the call is still running while only the float window shows it.
        SignInSteps.tick()
        assertTrue(RtcCallManager.isInCall())

        val windows = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(WindowManager::class.java)
        // single picks the one RtcAudioView among the window manager's views and throws if there
        // is none or more than one.
        val float = Shadow.extract<ShadowWindowManagerImpl>(windows).views.single { it is RtcAudioView }
        float.performClick()
        val back = AppStart.start(SignInSteps.awaitStartedInTime(RtcVoiceActivity::class.java)) as RtcVoiceActivity
        // Reopening the call screen removes the float window.
        assertTrue(!FloatWindowHelper.isShowing())
        SignInSteps.tick()
        back.binding.ivEnd.performClick()
        // Hanging up from the reopened screen still leads to the end screen, and after that the
        // line is free.
        AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoEndActivity::class.java))
        assertTrue(!RtcCallManager.isInCall())
    }
}
