/*
 * Checks the text chat inside a video call. The peer's messages arrive as IM custom messages with
 * customType 3: first one that sets her language, then ones that carry lines. The stub backend's
 * translation table knows one Spanish line. That line must show with its translation, and another
 * line must be flagged as failed. The user's own line is typed into the call's input and must both
 * show in the list and reach the peer's IM history. lines() renders the list at a fixed size so
 * each row's text can be read.
 */
package com.lorrebex.qb

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorrebex.qb.features.rtc.MessageAdapter
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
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
import stubs.backend.qb.QbChatBackend
import stubs.backend.qb.QbHomeBackend

/** The text chat of a video call: the peer's language turns translation on, their lines come translated by the server, the user's own go over the IM. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InCallChatTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun textChatInVideoCall() {
        QbHomeBackend.addUser("tess@example.test", SignInSteps.profile("Tess", 1))
        val ava = QbHomeBackend.addUser("ava.text@example.test", SignInSteps.profile("Ava", 0))
        // The key is the target language, then the text. Asking for "Hola" in English returns
        // "Hello".
        QbChatBackend.TRANSLATIONS["en:Hola"] = "Hello"
        val chat = SignInSteps.openChat(SignInSteps.signedIn("tess@example.test"), ava)
        SignInSteps.call(chat)
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))
        QbCallBackend.answer(ava, true)
        val video = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java)) as RtcVideoActivity

        // Ava speaks Spanish: translation turns on, and her line shows with the server's translation
        fromPeer(ava, "language", "es")
        fromPeer(ava, "message", "Hola")
        SignInSteps.await("the translated line") { lines(video).any { it.contains("Hola") && it.contains("Hello") } }
        // a line the translation service doesn't know stays untranslated (the server refuses it)
        fromPeer(ava, "message", "Adios")
        val shown = (video.binding.chatView.adapter as MessageAdapter).getItems()
        SignInSteps.await("the server's answer") { shown.any { it.getText() == "Adios" && it.isTranslateFailed() } }
        // "Adios|" means the row's translation view is hidden or empty.
        assertTrue(lines(video).toString(), lines(video).contains("Adios|"))

        // the user's own line goes to Ava over the IM
        SignInSteps.tick()
        video.binding.ivKeyboard.performClick()
        // The keyboard button must bring up the input view.
        assertEquals(View.VISIBLE, video.binding.inputView.visibility)
        video.binding.inputView.findViewById<EditText>(R.id.et_input).setText("Hi Ava")
        SignInSteps.tick()
        video.binding.inputView.findViewById<View>(R.id.iv_send).performClick()
        SignInSteps.await("the own line") { lines(video).any { it.contains("Hi Ava") } }
        var sent = emptyList<String>()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(ava.toString(), 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                sent = list.mapNotNull { it.customElem?.data?.let { d -> String(d) } }
            }

            override fun onError(code: Int, desc: String?) {}
        })
        // The callback may fill sent later, so the check polls instead of asserting once.
        SignInSteps.await("the line sent to Ava") { sent.any { it.contains("\"message\"") && it.contains("Hi Ava") } }
    }

    /** [peer] sends a line of the call's text chat ([action] "message") or their language over the IM. */
    private fun fromPeer(peer: Int, action: String, data: String) {
        val im = V2TIMManager.getMessageManager()
        // The body holds action and data fields. The sender id is the peer's user id as a string.
        im.receiveMessage(im.createCustomMessage("{\"customType\":3,\"body\":{\"action\":\"$action\",\"data\":\"$data\"}}".toByteArray()), peer.toString())
        SignInSteps.idle()
    }

    /** The lines the call's chat shows (each with its translation). */
    private fun lines(video: RtcVideoActivity): List<String> {
        val list = video.binding.chatView
        // Exact 800 by 2000 specs let the RecyclerView lay out rows for the few lines these checks
        // produce.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Each row becomes its original text, a bar, then the translation if its view is
            // visible, otherwise nothing.
            row.findViewById<TextView>(R.id.tv_origin).text.toString() + "|" +
                row.findViewById<TextView>(R.id.tv_translate).let { if (it.visibility == View.VISIBLE) it.text else "" }
        }
    }
}
