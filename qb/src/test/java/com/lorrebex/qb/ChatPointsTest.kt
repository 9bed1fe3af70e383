/*
 * Clears the chat-unlock backend's shared lists and maps before each test, because they keep their
 * contents between tests. A male user writes first and the signed-in woman answers in the chat.
 * The test waits until her points reach 2 and one strike-up entry of type 1 is recorded, then
 * checks that a second answer leaves the points unchanged.
 */
package com.lorrebex.qb

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbChatUnlockBackend
import stubs.backend.qb.QbHomeBackend

/** A woman's answer to a man who wrote first is reported as a strike-up reply and earns her points, once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPointsTest {
    @Before
    fun startServer() {
        BackendServer.start()
        // UNLOCKED, STRIKE_UPS, POINTS and CARDS are shared objects, so a test that skips this
        // clearing could see entries left by earlier tests.
        listOf(QbChatUnlockBackend.UNLOCKED, QbChatUnlockBackend.STRIKE_UPS).forEach { it.clear() }
        QbChatUnlockBackend.POINTS.clear()
        QbChatUnlockBackend.CARDS.clear()
    }

    /**
     * Keeps only the strike-up reports sent by one user with one type; the test reads the uid of
     * the single match.
     */
    private fun strikeUps(from: Int, type: Int) = QbChatUnlockBackend.STRIKE_UPS.filter { it.get("from").asInt == from && it.get("type").asInt == type }

    @Test
    fun answerEarnsPoints() {
        val me = QbHomeBackend.addUser("eva@example.test", SignInSteps.profile("Eva", gender = 0))
        val max = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val home = SignInSteps.signedIn("eva@example.test")
        SignInSteps.fromPeer(max, "Hi Eva")
        val chat = SignInSteps.openChat(home, max)
        SignInSteps.await("his name and message") { chat.binding.tvTopName.text.toString() == "Max" && chat.getMessageAdapter().itemCount == 1 }
        SignInSteps.sendText(chat, "Hello Max")
        // The first answer to Max earns her 2 points.
        SignInSteps.await("the points") { QbChatUnlockBackend.POINTS[me] == 2 }
        assertEquals(max, strikeUps(me, 1).single().get("uid").asInt)
        // a second answer earns nothing more
        SignInSteps.sendText(chat, "How are you?")
        SignInSteps.await("both sent") { chat.getMessageAdapter().itemCount == 3 }
        // The idle lets any report of the second answer arrive before the points are read, so an
        // extra award would show up here.
        SignInSteps.idle()
        assertEquals(2, QbChatUnlockBackend.POINTS[me])
    }
}
