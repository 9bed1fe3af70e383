/*
 * Checks that a man's first text to a woman is reported to the backend as a strike-up and uses one
 * chat card. The @Before step clears the backend's shared unlock, strike-up, points and card
 * stores, so records left by earlier tests cannot satisfy single(), isEmpty() or the card count
 * here.
 */
package com.lorrebex.qb

import com.lorrebex.qb.manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbChatUnlockBackend
import stubs.backend.qb.QbHomeBackend

/** A man's first messages to a woman who has not answered are reported as a strike-up, and each uses one of his chat cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatStrikeUpTest {
    @Before
    fun startServer() {
        BackendServer.start()
        listOf(QbChatUnlockBackend.UNLOCKED, QbChatUnlockBackend.STRIKE_UPS).forEach { it.clear() }
        QbChatUnlockBackend.POINTS.clear()
        QbChatUnlockBackend.CARDS.clear()
    }

    /**
     * Keeps the strike-up records whose "from" and "type" fields both match; a sender with no
     * records gives an empty list.
     */
    private fun strikeUps(from: Int, type: Int) = QbChatUnlockBackend.STRIKE_UPS.filter { it.get("from").asInt == from && it.get("type").asInt == type }

    @Test
    fun strikeUpUsesChatCard() {
        val me = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val ava = QbHomeBackend.addUser("ava@example.test", SignInSteps.profile("Ava", gender = 0))
        QbChatUnlockBackend.cards(me)["chat_card"] = 2
        val chat = SignInSteps.openChat(SignInSteps.signedIn("max@example.test"), ava)
        // Waiting until the wallet shows 2 cards means the app has loaded the balance before the
        // send, so the later drop to 1 comes from this message.
        SignInSteps.await("her name and my cards") { chat.binding.tvTopName.text.toString() == "Ava" && WalletManager.getItemCount("chat_card") == 2 }
        SignInSteps.sendText(chat, "Hello Ava")
        SignInSteps.await("the strike-up reported") { strikeUps(me, 0).isNotEmpty() }
        val report = strikeUps(me, 0).single()
        assertEquals(ava, report.get("uid").asInt)
        // The report's one message id must equal the id of the one message in the list; single()
        // fails if either holds more or fewer.
        assertEquals(chat.getMessageAdapter().getMessageList().single().id, report.getAsJsonArray("msgIds").single().asString)
        SignInSteps.await("a card used") { QbChatUnlockBackend.cards(me)["chat_card"] == 1 }
        assertTrue(QbChatUnlockBackend.UNLOCKED.isEmpty())
    }
}
