/*
 * Posts one moment on the backend, turns it into a video moment by adding a videoUrl, and signs in
 * a second user who opens it from the Square tab. The moments list sits in a child fragment, so
 * the test waits until it holds that one moment, lays the list out and clicks its first card. On
 * the video screen, a like and a comment are each checked both on the server and in the screen's
 * counters. Going back must finish the screen with the moment, now liked, in its result.
 */
package com.lorrebex.qb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.Moment
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.square.MomentsFragment
import com.lorrebex.qb.features.moments.MomentDetailLauncher
import com.lorrebex.qb.features.moments.VideoMomentActivity
import harness.AppStart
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
import stubs.backend.qb.QbMomentsBackend

/** A video moment from the Square tab: its video, author and text; a like and a comment reach the server; back returns the liked moment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoMomentTest {
    @Before
    fun startServer() {
        // Runs before each test, so users and moments can be added to a running server.
        BackendServer.start()
    }

    @Test
    fun videoMomentLikeAndComment() {
        QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines"))
        // The returned moment id is what the server's comments are looked up by at the end.
        val moment = QbMomentsBackend.post(ines.toLong(), "Ines", "Waves at dusk")
        // The only moment sits at index 0, and giving it a videoUrl is what makes the app open it
        // as a video.
        QbMomentsBackend.moments()[0].addProperty("videoUrl", "/files/waves.mp4")
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        // Index 1 is the Square tab; its moments list is found below among the tab fragments'
        // children.
        home.selectTab(1)
        lateinit var list: MomentsFragment
        // The lateinit is filled inside the wait, once a MomentsFragment whose adapter holds the
        // single moment is found.
        SignInSteps.await("the square's moments") {
            home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is MomentsFragment && it.adapter.items.size == 1 }?.also { list = it as MomentsFragment } != null
        }
        val cards = list.requireView().findViewById<RecyclerView>(R.id.recycler_moments)
        // An exact 1080 width and at most 1920 in height; the layout then uses the measured
        // height, so child 0 exists to click.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        cards.layout(0, 0, 1080, cards.measuredHeight)
        cards.getChildAt(0).performClick()
        val video = AppStart.start(SignInSteps.awaitStarted(VideoMomentActivity::class.java)) as VideoMomentActivity
        val b = video.binding
        // The visible texts double as the failure message, so a mismatch shows what the screen
        // had.
        assertTrue(AppStart.visibleTexts(video).toString(), AppStart.visibleTexts(video).containsAll(listOf("Ines", "Waves at dusk")))
        assertTrue("the video plays", b.videoPlayMoment.player != null)

        // a like, then a comment from the comments panel
        b.ivVMomentLike.performClick()
        // Waits for the server's like count, so the counter check after it follows a confirmed
        // like.
        SignInSteps.await("the like") { QbMomentsBackend.moments()[0].get("likeCount").asInt == 1 }
        assertEquals("1", b.tvVMomentLike.text.toString())
        b.ivVMomentComment.performClick()
        // The comment icon must open the comments panel before the input inside it is used.
        assertEquals(View.VISIBLE, b.clVideoMomentContent.visibility)
        b.layoutInput.etCommentInput.setText("So calm")
        b.layoutInput.ivCommentPost.performClick()
        SignInSteps.await("the posted comment") { b.rvComments.adapter?.itemCount == 1 }
        assertEquals("So calm", QbMomentsBackend.comments(moment)[0].get("content").asString)
        assertEquals("1", b.tvVMomentComment.text.toString())

        // back returns the moment as it stands
        b.ivVideoMomentGoBack.performClick()
        // The result extra carries the Moment back to the caller, which is how the list learns of
        // the like.
        val back = shadowOf(video).resultIntent.getSerializableExtra(MomentDetailLauncher.Key.MOMENT) as Moment
        assertTrue(video.isFinishing && back.isLiked)
    }
}
