/*
 * Seeds two users and a post by each, then adds Cleo's comment on Ines's post and a topic tag on
 * that post, and signs in as Cleo. The posts screen is checked first on its default page, which
 * lists the post she replied to. It is then checked on the posts tab, which lists her own post,
 * and a screenshot is written under target. Next the square's topic button opens the topic list,
 * and tapping a row opens that topic's details with its one tagged moment.
 */
package com.lorrebex.qb

import android.view.View
import androidx.fragment.app.Fragment
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.square.SquareFragment
import com.lorrebex.qb.features.moments.TopicDetailsActivity
import com.lorrebex.qb.features.moments.TopicListActivity
import com.lorrebex.qb.features.my.MyPostActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMomentsBackend

/** One's posts from the Me tab (replies, then posts), and the square's topic list opening a topic. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyPostTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun myPostsAndTopicList() {
        val cleo = QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines"))
        QbMomentsBackend.post(cleo.toLong(), "Cleo", "Mine")
        val hers = QbMomentsBackend.post(ines.toLong(), "Ines", "Hers")
        // Cleo's comment is her only link to Ines's post, and that post is what her replies page
        // is expected to show as "Hers".
        QbMomentsBackend.comment(hers, cleo.toLong(), "Cleo", "Nice")
        QbMomentsBackend.tag(hers, QbMomentsBackend.topic("Cats", "All about cats"))
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        // Me tab: the replied-to moment, then one's own post
        SignInSteps.meTab(home).itemMyPost.performClick()
        val posts = AppStart.start(SignInSteps.awaitStarted(MyPostActivity::class.java)) as MyPostActivity
        SignInSteps.await("my replies") { AppStart.visibleTexts(posts).contains("Hers") }
        posts.binding.tvPostTab.performClick()
        SignInSteps.await("my posts") { AppStart.visibleTexts(posts).contains("Mine") }
        AppStart.report(posts, File("target/my-posts-qb.png"))

        // the square's topic button lists the topics; one opens with its moments
        square(home).requireView().findViewById<View>(R.id.iv_square_topic).performClick()
        val topics = AppStart.start(SignInSteps.awaitStarted(TopicListActivity::class.java)) as TopicListActivity
        // The count of 4 covers more than the one seeded topic; "Hot", checked below, is among the
        // other entries.
        SignInSteps.await("the topics") { topics.binding.recyclerTopics.adapter?.itemCount == 4 }
        assertTrue(AppStart.visibleTexts(topics).containsAll(listOf("Hot", "Cats", "All about cats")))
        val list = topics.binding.recyclerTopics
        // The list is measured and laid out by hand so that its child views exist for getChildAt:
        // the width is exactly 1080, the height at most 1920, and the layout then uses the
        // measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Child 1 is taken as the "Cats" row, whose details must then list exactly the one moment
        // tagged with it.
        list.getChildAt(1).performClick()
        val topic = AppStart.start(SignInSteps.awaitStarted(TopicDetailsActivity::class.java)) as TopicDetailsActivity
        SignInSteps.await("the topic's moments") { topic.binding.rvTopicMoment.adapter?.itemCount == 1 }
        assertTrue(AppStart.visibleTexts(topic).contains("Hers"))
    }

    /**
     * Selects home's tab 1 and returns the square fragment only after it is resumed, so
     * requireView has a view. The await also guarantees that first finds a match instead of
     * throwing.
     */
    private fun square(home: HomeActivity): Fragment {
        home.selectTab(1)
        SignInSteps.await("the square") { home.supportFragmentManager.fragments.any { it is SquareFragment && it.isResumed } }
        return home.supportFragmentManager.fragments.first { it is SquareFragment }
    }
}
