/*
 * Drives the hold-to-record button with raw touch events and checks what reaches the IM hook and
 * the message list. The first press slides far above the button before release and must send
 * nothing; the second is released on the button and must send exactly one sound message to Ava.
 * Its length in seconds shows in the row as the number and a double quote, e.g. 1 gives 1". A
 * sound message received from Ava's id then shows in the other side's row with her 3 seconds.
 */
package com.lorrebex.qb

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.qb.databinding.ItemChattoVoiceOtherBinding
import com.lorrebex.qb.databinding.ItemChattoVoiceSelfBinding
import com.lorrebex.qb.features.chat.ChatAdapter
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageManager
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/** The chat's voice message: a press held over a second but slid off the button is cancelled; held on it over a second, it goes to the peer over the IM and shows; the peer's shows too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatVoiceTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun voiceBothWays() {
        QbHomeBackend.addUser("vera@example.test", SignInSteps.profile("Vera"))
        val ava = QbHomeBackend.addUser("ava.voice@example.test", SignInSteps.profile("Ava", 0))
        val sent = CopyOnWriteArrayList<Pair<String, Int>>()
        V2TIMMessageManager.serverSide = BiConsumer { m, to -> m.soundElem?.let { sent.add(to to it.duration) } }
        val chat = SignInSteps.openChat(SignInSteps.signedIn("vera@example.test"), ava)
        SignInSteps.idle()

        // a press held over a second but slid off the button before release is cancelled: nothing goes
        val button = chat.binding.flVoiceLayout.rbVoiceBn
        // at rest the button shows its record icon, not the pulsing circle of a press
        assertEquals(View.VISIBLE, button.getChildAt(0).visibility)
        // The second child is the pressed state's circle, hidden while nothing is pressed.
        assertEquals(View.GONE, button.getChildAt(1).visibility)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        hold()
        // Moving to y = -500 takes the finger well above the button, so the release at the same
        // point is off it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, -500f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, -500f, 0))

        // the next press, held for over a second (the recorder counts the wall clock), goes, and is the only one sent
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        hold()
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Row 0 can only be this self voice row if the cancelled press left no row, so this also
        // checks the cancel.
        SignInSteps.await("my voice message") { row(chat, 0) is ItemChattoVoiceSelfBinding && sent.isNotEmpty() }
        val seconds = sent.single().second
        assertEquals(ava.toString(), sent.single().first)
        // The 1.2 s real sleep gives at least one second; the exact value depends on timing, so
        // the row's text is compared with whatever was sent.
        assertTrue(seconds >= 1)
        assertEquals("$seconds\"", (row(chat, 0) as ItemChattoVoiceSelfBinding).tvVoiceTime.text.toString())

        // Ava's voice message shows on her side
        val im = V2TIMManager.getMessageManager()
        // Receives a sound message of 3 seconds from Ava's id, with a path in the recorder's
        // directory.
        im.receiveMessage(im.createSoundMessage(File(AudioConfig.Instance.recordDir(), "ava.aac").path, 3), ava.toString())
        SignInSteps.await("her voice message") { row(chat, 1) is ItemChattoVoiceOtherBinding }
        assertEquals("3\"", (row(chat, 1) as ItemChattoVoiceOtherBinding).tvVoiceTime.text.toString())
    }

    private fun hold() {
        // Sleeps on the real clock, 200 ms past a second, then runs a second of the main looper's
        // posted work so timers the press started can fire.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Gives the row's binding, or null when the position has no view holder or it is not a
     * ChatAdapter.Holder; the is checks above then read false rather than throw.
     */
    private fun row(chat: ChatToUserActivity, position: Int) =
        (chat.binding.rvContentList.findViewHolderForAdapterPosition(position) as? ChatAdapter.Holder)?.binding
}
