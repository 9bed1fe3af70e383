/*
 * Opens another user's video cover from the swipe card and checks what it shows and hands on. The
 * target user is seeded with a video URL on the stub server's domain. The test waits until the
 * swipe store's remaining cards include her and keeps that card for its age. The recursive swipe()
 * helper finds the swipe fragment wherever it is nested. The cover's chat, report and block
 * actions are then checked through the intents they start and the stub backend's block list.
 */
package com.lorrebex.qb

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.match.swipe.SwipeFragment
import com.lorrebex.qb.features.home.match.swipe.SwipePositionStore
import com.lorrebex.qb.features.home.recommend.RecommendVideoCoverActivity
import com.lorrebex.qb.features.report.ReportActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/**
 * Another user's video cover, from the swipe card's video button: her name and video; chat hands on to the chat; the more menu's report opens the user report, its block blocks her.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendVideoCoverTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun coverPlaysAndBlocks() {
        val me = QbHomeBackend.addUser("cole@example.test", SignInSteps.profile("Cole", 1))
        // The URL is built on the stub server's domain so the player's media item can be compared
        // with it exactly.
        val video = "https://cdn.${BackendServer.domain()}/ava-cover.mp4"
        val ava = QbHomeBackend.addUser("ava.cover@example.test", SignInSteps.profile("Ava", 0).apply { addProperty("videoCover", video) })
        val home = SignInSteps.signedIn("cole@example.test")
        // loadRemaining can return null before the cards are stored, hence the comparison with
        // true.
        SignInSteps.await("the swipe cards") { SwipePositionStore.loadRemaining()?.any { it.userId == ava.toString() } == true }
        // The card is kept so the cover's age text can be checked against the age the swipe store
        // holds.
        val card = SwipePositionStore.loadRemaining()!!.first { it.userId == ava.toString() }

        // the swipe card's video button
        swipe((home as FragmentActivity).supportFragmentManager)!!.requireView().findViewById<View>(R.id.iv_video).performClick()
        val cover = AppStart.start(SignInSteps.awaitStarted(RecommendVideoCoverActivity::class.java)) as RecommendVideoCoverActivity
        assertEquals("Ava", cover.binding.tvName.text.toString())
        assertEquals(card.age.toString(), cover.binding.tvAge.text.toString())
        // The player and its media item must exist once the cover has started; playWhenReady shows
        // that playback was requested.
        val player = cover.binding.videoView.player!!
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Writes a screenshot of the cover under target for inspection.
        AppStart.report(cover, File("target/video-cover-qb.png"))

        // chat hands on to the chat with her, from the source the cover was opened with
        cover.binding.ivChat.performClick()
        val chat = SignInSteps.awaitStarted(ChatToUserActivity::class.java)
        assertEquals(ava.toString(), chat.getStringExtra("user_id"))
        // The chat intent carries "swipe" as its source because the cover was opened from the
        // swipe card.
        assertEquals("swipe", chat.getStringExtra("from"))

        // more → report: the user report (entry 1) about her
        cover.binding.ivMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_report).performClick()
        val report = SignInSteps.awaitStarted(ReportActivity::class.java)
        // The report intent's from extra is expected to be 1; the default of 0 makes a missing
        // extra fail.
        assertEquals(1, report.getIntExtra("from", 0))
        assertEquals(ava.toString(), report.getStringExtra("targetUserId"))

        // more → block, confirmed: the server has her blocked and the cover closes
        cover.binding.ivMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_block).performClick()
        // The first block tap opens a confirmation dialog whose button has the same id. idle lets
        // that dialog show, so the second tap confirms instead of hitting the menu again.
        SignInSteps.idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_block).performClick()
        // The block is awaited together with the cover finishing, since the cover closes only
        // after the server call.
        SignInSteps.await("the block") { QbMoreBackend.isBlocked(me, ava) && cover.isFinishing }
    }

    /**
     * Depth first through each fragment's child manager, returning the first swipe fragment found,
     * or null if there is none anywhere.
     */
    private fun swipe(fm: FragmentManager): SwipeFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? SwipeFragment ?: swipe(it.childFragmentManager) }
}
