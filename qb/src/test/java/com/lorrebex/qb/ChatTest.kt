package com.lorrebex.qb

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorrebex.qb.features.chat.ChatSettingActivity
import com.lorrebex.qb.features.chat.GiftDialog
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.report.ReportChatActivity
import com.lorrebex.qb.manager.GiftRepository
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
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/** The 1:1 chat, signed in: the peer's name and message over the IM, text both ways, a translated input, a gift chosen and paid for. */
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
        V2TIMMessageManager.serverSide = BiConsumer { m, to -> sent.add(to to m.textElem.text) }
        val home = SignInSteps.signedIn("max@example.test")
        SignInSteps.fromPeer(ava, "Hi Max")
        val chat = SignInSteps.openChat(home, ava)
        SignInSteps.await("the peer's name and message") {
            chat.binding.tvTopName.text.toString() == "Ava" && chat.getMessageAdapter().itemCount == 1
        }

        // text both ways
        chat.binding.etInput.editText.setText("Hello Ava")
        chat.binding.ivInputSend.performClick()
        SignInSteps.await("my message") { chat.getMessageAdapter().itemCount == 2 }
        assertEquals(listOf(ava.toString() to "Hello Ava"), sent)
        SignInSteps.fromPeer(ava, "How are you?")
        SignInSteps.await("her answer") { chat.getMessageAdapter().itemCount == 3 }
        assertEquals(listOf("Hi Max", "Hello Ava", "How are you?"), chat.getMessageAdapter().getMessageList().map { it.text })

        // a text the translation service doesn't know is refused; one it knows is translated, then used
        chat.binding.etInput.editText.setText("Qwzx")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        SignInSteps.await("the refusal") { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.translate_failed) }
        assertEquals(chat.getString(R.string.translate), chat.findViewById<TextView>(R.id.translate_or_use).text.toString())
        QbChatBackend.TRANSLATIONS["en:Muy bien"] = "Very well"
        chat.binding.etInput.editText.setText("Muy bien")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        SignInSteps.await("the translation") { chat.findViewById<TextView>(R.id.translate_text).text.toString() == "Very well" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<TextView>(R.id.translate_or_use).performClick()
        assertEquals("Very well", chat.binding.etInput.editText.text.toString())
        AppStart.report(chat, File("target/chat-qb.png"))

        // a gift: the catalogue's second gift chosen, sent and paid for
        SignInSteps.await("the gift catalogue") { GiftRepository.gifts().size == 3 }
        chat.binding.ivInputGift.performClick()
        SignInSteps.idle()
        val gifts = chat.supportFragmentManager.findFragmentByTag("gift") as GiftDialog
        val dialog = gifts.dialog as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SignInSteps.await("the gift sent") { QbBackend.user(me).coins == QbBackend.START_COINS - 20 }
        SignInSteps.await("the panel closed") { !dialog.isShowing }
        assertEquals("Heart", GiftRepository.currentGift().name)
        assertEquals(chat.getString(R.string.gift_sent), ShadowToast.getTextOfLatestToast())

        // the relation panel over the chat: her avatar opens her profile
        chat.binding.flTopNormal.performClick()
        val panel = ShadowDialog.getLatestDialog()
        assertEquals("Ava", panel.findViewById<TextView>(R.id.tv_rel).text.toString())
        panel.findViewById<android.view.View>(R.id.iv_avatar2).performClick()
        val profile = SignInSteps.awaitStarted(UserProfileActivity::class.java)
        assertEquals(ava.toString(), profile.getStringExtra(UserProfileActivity.EXTRA_CHAT_ID))
        panel.dismiss()

        // the call button asks video or voice
        chat.binding.ivToolbarVideo.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
