/*
 * Opens feedback from the sign-in screen without signing in and drives the new-feedback page, the
 * "my feedbacks" list and one feedback's conversation. Each step is checked on the stub backend:
 * feedbacks(0) for what is submitted here, feedbackMessages with the feedback's id for the
 * conversation. The single photo is added to the media store before the album opens, so pickFirst
 * ticks that photo. The last step starts the conversation again from the same intent after support
 * answers, so the answer must come from a new load.
 */
package com.lorrebex.qb

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.tools.pictureselector.PictureSelectorActivity
import com.lorrebex.qb.features.feedback.FeedbackActivity
import com.lorrebex.qb.features.feedback.FeedbackChatActivity
import com.lorrebex.qb.features.feedback.FeedbackFragment
import com.lorrebex.qb.features.feedback.MyFeedbacksFragment
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbMoreBackend

/**
 * Feedback from the sign-in screen's "Contact us": sending without a type shows the type tip; with a type and text it
 * reaches the server, and the "my feedback" tab lists it; in its conversation the user's message and a picture from
 * the app's album reach the server, and support's answer comes back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun sendFeedbackFromSignIn() {
        DeviceMedia.install()
        // The only image row, in the Screenshots folder, added at 1,700,000,000 seconds, so it is
        // the album's first cell.
        DeviceMedia.photo("Screenshots", "call.jpg", 1_700_000_000)
        val login = SignInSteps.toSignIn()
        login.binding.tvContactUs.performClick()
        val screen = AppStart.start(SignInSteps.awaitStarted()) as FeedbackActivity
        SignInSteps.await("the new feedback page") { screen.supportFragmentManager.fragments.any { it is FeedbackFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single().requireView()
        AppStart.report(screen, File("target/feedback-qb.png"))

        val tip = page.findViewById<TextView>(R.id.tv_type_tips)
        // The text is filled in first, so the first submit lacks only a type.
        page.findViewById<TextView>(R.id.et_feedback_content).text = "The call dropped after a minute"
        page.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertEquals("no type chosen: the tip shows", View.VISIBLE, tip.visibility)
        // While the tip shows, nothing reaches the server.
        assertEquals(0, QbMoreBackend.feedbacks(0).size)

        page.findViewById<View>(R.id.tv_feedback_type_b).performClick()
        // Choosing type b hides the tip; the feedback is sent with type 2.
        assertEquals(View.GONE, tip.visibility)
        page.findViewById<TextView>(R.id.et_feedback_email).text = "guest@example.test"
        page.findViewById<View>(R.id.tv_feedback_submit).performClick()
        SignInSteps.await("the feedback on the server") { QbMoreBackend.feedbacks(0).size == 1 }
        val sent = QbMoreBackend.feedbacks(0)[0]
        assertEquals(2, sent.get("type").asInt)
        assertEquals("The call dropped after a minute", sent.get("content").asString)

        val list = { screen.supportFragmentManager.fragments.filterIsInstance<MyFeedbacksFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_my_feedbacks) }
        // After the send the pager moves to page 1, the my-feedbacks list, which must hold the one
        // feedback.
        SignInSteps.await("the user's feedbacks listed") { screen.binding.vpFeedback.currentItem == 1 && list()?.adapter?.itemCount == 1 }

        // the feedback's conversation: the user writes, support answers, the answer shows when the conversation opens again
        list()!!.measure(0, 0)
        list()!!.layout(0, 0, 1000, 1000)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toChat = SignInSteps.awaitStarted(FeedbackChatActivity::class.java)
        val chat = AppStart.start(toChat) as FeedbackChatActivity
        // The conversation's messages are stored on the backend under the id of the feedback sent
        // above.
        val feedbackId = sent.get("id").asLong
        chat.binding.etFeedbackChat.setText("It happens on every call")
        chat.binding.ivFbChatSend.performClick()
        SignInSteps.await("the message on the server") { QbMoreBackend.feedbackMessages(feedbackId).size == 1 }
        assertEquals("It happens on every call", QbMoreBackend.feedbackMessages(feedbackId)[0].get("content").asString)
        // a picture from the app's album goes up and into the conversation
        chat.binding.ivFbChatPic.performClick()
        val albumAsk = shadowOf(chat).nextStartedActivityForResult
        val album = AppStart.start(albumAsk.intent) as PictureSelectorActivity
        // pickFirst drives the album; its RESULT_OK intent reaches the chat as the answer to the
        // album request.
        shadowOf(chat).receiveResult(albumAsk.intent, Activity.RESULT_OK, DeviceMedia.pickFirst(album))
        SignInSteps.await("the picture on the server") { QbMoreBackend.feedbackMessages(feedbackId).size == 2 }
        val picture = QbMoreBackend.feedbackMessages(feedbackId)[1]
        assertEquals(1, picture.get("type").asInt)
        // The picture is sent as type 1 with an address under the backend's files path; the
        // message's JSON is the failure text.
        assertTrue(picture.toString(), picture.get("content").asString.startsWith("https://qb.vc.test/files/"))
        QbMoreBackend.supportReply(feedbackId, "Thanks, we are looking into it")
        // A new activity from the same intent loads the conversation again, now with support's
        // reply on the backend.
        val again = AppStart.start(toChat) as FeedbackChatActivity
        SignInSteps.await("support's answer") { again.binding.rvFeedbackChat.adapter?.itemCount == 4 }
        assertTrue(AppStart.visibleTexts(again).contains("Thanks, we are looking into it"))
    }
}
