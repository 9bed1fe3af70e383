/*
 * Follows one moment from the Square tab through its detail, picture viewer and topic, and ends by
 * posting a new moment in that topic. The setup posts a moment by Ines with a picture and a
 * comment, tags it with the Beaches topic and adds a second topic, Tides, so that two topics can
 * be offered. Each screen is reached by tapping a laid-out RecyclerView row through the tap
 * helper, and results between activities are passed by hand with receiveResult. The final checks
 * read the stub server's stored moment: its text, both topic ids in order, and one uploaded
 * picture.
 */
package com.lorrebex.qb

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.square.MomentsFragment
import com.lorrebex.qb.features.moments.NormalMomentActivity
import com.lorrebex.qb.features.moments.PicsViewpagerActivity
import com.lorrebex.qb.features.moments.PostMomentActivity
import com.lorrebex.qb.features.moments.PostTopicSelectActivity
import com.lorrebex.qb.features.moments.TopicDetailsActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** A moment from the Square tab: its detail and comments, a comment and a like, the picture viewer; its topic, and posting a moment there with a picture and a second topic chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentDetailTest {
    @Before
    fun startServer() {
        // DeviceMedia is installed before the server starts; its picked result is what the gallery
        // returns near the end.
        DeviceMedia.install()
        BackendServer.start()
    }

    @Test
    fun detailCommentsTopicAndPost() {
        QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines"))
        val moment = QbMomentsBackend.post(ines.toLong(), "Ines", "Sunrise at the beach", "/files/beach.png")
        QbMomentsBackend.comment(moment, ines.toLong(), "Ines", "What a view")
        // Only Beaches is tagged on the moment; Tides stays free, so the topic choice later lists
        // two topics.
        val beaches = QbMomentsBackend.topic("Beaches", "Sand and sea")
        QbMomentsBackend.tag(moment, beaches)
        val tides = QbMomentsBackend.topic("Tides", "High and low")
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        // the square's card opens the moment
        home.selectTab(1)
        lateinit var list: MomentsFragment
        SignInSteps.await("the square's moments") {
            // MomentsFragment sits in a tab fragment's child manager, so the search goes one level
            // down, and it counts only once its adapter holds the one moment.
            home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is MomentsFragment && it.adapter.items.size == 1 }?.also { list = it as MomentsFragment } != null
        }
        tap(list.requireView().findViewById(R.id.recycler_moments))
        val detail = AppStart.start(SignInSteps.awaitStarted(NormalMomentActivity::class.java)) as NormalMomentActivity
        val comments = detail.binding.rvComments
        SignInSteps.await("the comments") { comments.adapter?.itemCount == 1 }
        // The visible texts are the failure message, so a failure shows what the screen held.
        assertTrue(AppStart.visibleTexts(detail).toString(), AppStart.visibleTexts(detail).containsAll(listOf("Sunrise at the beach", "What a view", "#Beaches")))

        // a comment and a like reach the server
        detail.binding.layoutInput.etCommentInput.setText("Lovely")
        detail.binding.layoutInput.ivCommentPost.performClick()
        SignInSteps.await("the posted comment") { comments.adapter?.itemCount == 2 }
        // Index 0 is the new comment, so the server lists comments newest first.
        assertEquals("Lovely", QbMomentsBackend.comments(moment)[0].get("content").asString)
        // The count is the seeded comment plus the posted one.
        assertEquals("2", detail.binding.tvMomentCommentCount.text.toString())
        detail.binding.layoutInput.ivMomentLike.performClick()
        SignInSteps.await("the like") { QbMomentsBackend.moments()[0].get("likeCount").asInt == 1 }
        AppStart.report(detail, File("target/moment-qb.png"))

        // its picture opens the picture viewer
        val pics = detail.binding.viewpagerMomentPics
        // The pager is sized exactly to 1080 by 720 so that its inner RecyclerView, child 0, lays
        // out the picture page to tap.
        pics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        pics.layout(0, 0, 1080, 720)
        tap(pics.getChildAt(0) as RecyclerView)
        val viewer = AppStart.start(SignInSteps.awaitStarted(PicsViewpagerActivity::class.java)) as PicsViewpagerActivity
        // "1/1" is the first of the moment's single picture.
        assertEquals("1/1", viewer.binding.tvPicsIndicator.text.toString())

        // its topic lists the moment; joining it posts a moment with a picture from the gallery
        tap(detail.binding.rvMomentTopics)
        val topic = AppStart.start(SignInSteps.awaitStarted(TopicDetailsActivity::class.java)) as TopicDetailsActivity
        SignInSteps.await("the topic's moments") { topic.binding.rvTopicMoment.adapter?.itemCount == 1 }
        assertTrue(AppStart.visibleTexts(topic).contains("Sand and sea"))
        topic.binding.linearJoinTopic.performClick()
        val post = AppStart.start(SignInSteps.awaitStarted(PostMomentActivity::class.java)) as PostMomentActivity
        post.binding.etMomentTextContent.setText("Shells")
        // the topic choice adds a second topic
        val chosen = post.binding.rvPostMomentTopics
        chosen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        chosen.layout(0, 0, 1080, chosen.measuredHeight)
        // Row 1 of the chosen topics starts PostTopicSelectActivity for a result, which
        // nextStartedActivityForResult then returns.
        chosen.getChildAt(1).performClick()
        val choose = shadowOf(post).nextStartedActivityForResult
        val select = AppStart.start(choose.intent) as PostTopicSelectActivity
        SignInSteps.await("the topics to choose") { select.binding.rvPostSelectHot.adapter?.itemCount == 2 }
        // Row 1 of the hot topics is expected to be Tides, which the last check finds second after
        // Beaches.
        tap(select.binding.rvPostSelectHot, 1)
        select.binding.toolbarPostTopicSelect.binding.ivLeft.performClick()
        // The select screen's result code and intent are handed to the post screen, as its return
        // would do.
        shadowOf(post).receiveResult(choose.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        post.binding.tvPostMomentTips.performClick()
        val gallery = shadowOf(post).nextStartedActivityForResult
        assertNotNull("the gallery was asked for", gallery)
        val picked = File(post.cacheDir, "shell.jpg")
        // A 32 by 32 JPEG is written to the cache to stand as the picture the gallery returns.
        picked.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(post).receiveResult(gallery.intent, Activity.RESULT_OK, DeviceMedia.picked(picked))
        post.binding.tvDoPostMoment.performClick()
        // The post screen finishes once the moment is posted; only then is the server read.
        SignInSteps.await("the posted moment") { post.isFinishing }
        val posted = QbMomentsBackend.moments()[0]
        assertEquals("Shells", posted.get("content").asString)
        // Beaches, from joining the topic, comes first, then Tides from the choice.
        assertEquals(listOf(beaches, tides), posted.getAsJsonArray("topics").map { it.asJsonObject.get("topicId").asInt })
        assertEquals("the uploaded picture (the server takes only uploads)", 1, posted.getAsJsonArray("pics").size())
    }

    /** Lays [list] out as a screen would and taps its first row. */
    private fun tap(list: RecyclerView, row: Int = 0) {
        // The list is laid out as a screen would before clicking, so the row exists as a child
        // view; row counts laid-out children, not adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(row).performClick()
    }
}
