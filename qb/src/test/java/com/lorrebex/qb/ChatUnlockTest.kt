/*
 * Signs in as a woman and sends a first text to a man; the IM hook records, for each outgoing
 * message, whether the backend already held an unlock ending in "->" and the receiver id. Exactly
 * [true] means the unlock finished before the message left, and the message list must then hold
 * only that text. The @Before step clears the shared unlock and strike-up stores, so an old unlock
 * cannot make the check pass.
 */
package com.lorrebex.qb

import com.tencent.imsdk.v2.V2TIMMessageManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbChatUnlockBackend
import stubs.backend.qb.QbHomeBackend

/** A locked chat (a woman writing to a man for the first time) asks the server to unlock it before its first message goes out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatUnlockTest {
    @Before
    fun startServer() {
        BackendServer.start()
        listOf(QbChatUnlockBackend.UNLOCKED, QbChatUnlockBackend.STRIKE_UPS).forEach { it.clear() }
        QbChatUnlockBackend.POINTS.clear()
        QbChatUnlockBackend.CARDS.clear()
    }

    @Test
    fun lockedChatIsUnlockedBeforeSending() {
        QbHomeBackend.addUser("eva@example.test", SignInSteps.profile("Eva", gender = 0))
        val max = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val unlockedWhenSent = CopyOnWriteArrayList<Boolean>()
        // The check runs inside the hook at send time, so an unlock stored after the send would
        // add false.
        V2TIMMessageManager.serverSide = BiConsumer { _, to -> unlockedWhenSent.add(QbChatUnlockBackend.UNLOCKED.any { it.endsWith("->$to") }) }
        val chat = SignInSteps.openChat(SignInSteps.signedIn("eva@example.test"), max)
        SignInSteps.await("his name") { chat.binding.tvTopName.text.toString() == "Max" }
        SignInSteps.sendText(chat, "Hi Max")
        SignInSteps.await("the message sent") { unlockedWhenSent.isNotEmpty() }
        assertEquals(listOf(true), unlockedWhenSent)
        assertEquals(listOf("Hi Max"), chat.getMessageAdapter().getMessageList().map { it.text })
    }
}
