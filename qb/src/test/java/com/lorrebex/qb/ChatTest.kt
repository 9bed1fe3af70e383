/*
 * Drives one signed-in 1:1 chat through the stub backend and the IM hook: an incoming text, a sent
 * text, the translate-or-use button, gifts paid from the balance and from the bag, the relation
 * panel and the call button. Each step checks two places, the activity's views and the backend's
 * stores, and waits with SignInSteps.await because answers arrive asynchronously. All steps share
 * the one chat activity and run in order, so later counts build on earlier ones, such as the
 * message count going 1, 2, 3 and the coins staying at START_COINS - 90 after the bag gift.
 */
package com.lorrebex.qb

import android.widget.TextView
import com.lorrebex.qb.features.chat.ChatSettingActivity
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.report.ReportChatActivity
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.WalletManager
import com.tencent.imsdk.v2.V2TIMMessageManager
import java.util.function.BiConsumer
import java.time.Duration
import android.os.Looper
import harness.AppStart
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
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
import stubs.backend.qb.QbChatBackend
import stubs.backend.qb.QbGiftBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/** The 1:1 chat, signed in: the peer's name and message over the IM, text both ways, a translated input, gifts from the gift panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun chatBothWaysWithGift() {
        val me = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val ava = QbHomeBackend.addUser("ava@example.test", SignInSteps.profile("Ava"))
        val sent = CopyOnWriteArrayList<Pair<String, String>>()
        // Every outgoing message passes through this hook; only messages with a text element are
        // kept, as (receiver id, text) pairs.
        V2TIMMessageManager.serverSide = BiConsumer { m, to -> m.textElem?.let { sent.add(to to it.text) } }
        val home = SignInSteps.signedIn("max@example.test")
        SignInSteps.fromPeer(ava, "Hi Max")
        val chat = SignInSteps.openChat(home, ava)
        SignInSteps.await("the peer's name and message") {
            chat.binding.tvTopName.text.toString() == "Ava" && chat.getMessageAdapter().itemCount == 1
        }

        // text both ways
        SignInSteps.sendText(chat, "Hello Ava")
        SignInSteps.await("my message") { chat.getMessageAdapter().itemCount == 2 }
        // The only send went to Ava's numeric id, as a string, with the typed text.
        assertEquals(listOf(ava.toString() to "Hello Ava"), sent)
        SignInSteps.fromPeer(ava, "How are you?")
        SignInSteps.await("her answer") { chat.getMessageAdapter().itemCount == 3 }
        assertEquals(listOf("Hi Max", "Hello Ava", "How are you?"), chat.getMessageAdapter().getMessageList().map { it.text })

        // a text the translation service doesn't know is refused; one it knows is translated, then used
        chat.binding.etInput.editText.setText("Qwzx")
        // Runs the main looper's posted work for one second of its clock after the text change,
        // before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        SignInSteps.await("the refusal") { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.translate_failed) }
        // After the refusal the button still reads "translate", so a failed lookup leaves it in
        // its first state.
        assertEquals(chat.getString(R.string.translate), chat.findViewById<TextView>(R.id.translate_or_use).text.toString())
        // The stub's translation table is keyed by the target language, a colon and the input
        // text.
        QbChatBackend.TRANSLATIONS["en:Muy bien"] = "Very well"
        chat.binding.etInput.editText.setText("Muy bien")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        SignInSteps.await("the translation") { chat.findViewById<TextView>(R.id.translate_text).text.toString() == "Very well" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second tap on the same button, with a translation showing, moves that translation into
        // the input.
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        assertEquals("Very well", chat.binding.etInput.editText.text.toString())
        AppStart.report(chat, File("target/chat-qb.png"))

        // the gift panel: its first gift (a Rose), nine of it picked in the count popup, sent and paid for
        SignInSteps.await("the gift catalogue") { GiftRepository.gifts().size == 3 }
        chat.binding.ivInputGift.performClick()
        val gifts = chat.binding.flGiftLayoutContainer
        // A new user's balance on the backend is START_COINS, and the panel must show that number.
        SignInSteps.await("the balance") { gifts.tvGiftDiamondBottom.text.toString() == QbBackend.START_COINS.toString() }
        SignInSteps.tick()
        gifts.tvGiftSum.performClick()
        chat.giftCountPopup.contentView.findViewById<TextView>(R.id.TV_9).performClick()
        assertEquals("9", gifts.tvGiftSum.text.toString())
        gifts.tvGiftSend.performClick()
        // Nine of the first gift take 90 coins from the balance, which makes 10 coins each.
        SignInSteps.await("the gifts sent") { QbBackend.user(me).coins == QbBackend.START_COINS - 90 }
        SignInSteps.await("the panel closed") { gifts.root.visibility == android.view.View.GONE }
        assertEquals(chat.getString(R.string.gift_sent), ShadowToast.getTextOfLatestToast())

        // two Hearts in the bag: nine of them are refused with the app's toast, and the count stays one;
        QbGiftBackend.BAGS[me] = java.util.concurrent.ConcurrentHashMap(mapOf(2 to 2))
        chat.binding.ivInputGift.performClick()
        SignInSteps.await("the bag") { WalletManager.hasBackpackGift(2, 2) }
        gifts.flGiftBag.performClick()
        SignInSteps.tick()
        gifts.tvGiftSum.performClick()
        chat.giftCountPopup.contentView.findViewById<TextView>(R.id.TV_9).performClick()
        // The popup refuses nine with the toast, stays open and leaves the count at 1; the test
        // closes it itself.
        assertEquals(chat.getString(R.string.backpack_gift_not_enough), ShadowToast.getTextOfLatestToast())
        assertTrue(chat.giftCountPopup.isShowing)
        assertEquals("1", gifts.tvGiftSum.text.toString())
        chat.giftCountPopup.dismiss()
        // one is sent from the bag, not paid for
        gifts.tvGiftSend.performClick()
        SignInSteps.await("a Heart from the bag") { gifts.root.visibility == android.view.View.GONE }
        // The bag drops from 2 to 1 while the coins stay at START_COINS - 90, so a bag gift costs
        // nothing from the balance.
        assertEquals(1, QbGiftBackend.BAGS[me]!![2])
        assertEquals(QbBackend.START_COINS - 90, QbBackend.user(me).coins)

        // the relation panel over the chat: her avatar opens her profile
        chat.binding.flTopNormal.performClick()
        val panel = ShadowDialog.getLatestDialog()
        assertEquals("Ava", panel.findViewById<TextView>(R.id.tv_rel).text.toString())
        panel.findViewById<android.view.View>(R.id.iv_avatar2).performClick()
        val profile = SignInSteps.awaitStarted(UserProfileActivity::class.java)
        // Her profile is opened with her id, as a string, in the chat-id extra.
        assertEquals(ava.toString(), profile.getStringExtra(UserProfileActivity.EXTRA_CHAT_ID))
        panel.dismiss()

        // the call button asks video or voice
        chat.binding.ivToolbarVideo.performClick()
        // The latest dialog after the tap is the video-or-voice choice.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
