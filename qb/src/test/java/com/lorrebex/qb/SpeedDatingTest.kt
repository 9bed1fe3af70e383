/*
 * Exercises speed dating for a signed-in user with one peer. A search started on the Match tab
 * shows a matching indicator in the Message tab's float. The peer's look then makes the server
 * match the two and open the invite screen. The first invite is closed, and no call may remain.
 * The second invite is accepted: the video call runs for a minute of looper clock and the peer
 * hangs up, which starts the call end screen. find walks nested fragment managers, since the pages
 * sit inside other fragments.
 */
package com.lorrebex.qb

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.match.MatchFragment
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingEndActivity
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingFragment
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingInviteActivity
import com.lorrebex.qb.features.home.message.MessageFragment
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoEndActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbSpeedDatingBackend

/**
 * Speed dating from the Match tab: the search runs (the Message tab's float shows it), the server's match rings
 * with its invite; ending the invite ends the call; accepting the next one leads to the call and its end screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpeedDatingTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun speedDate() {
        QbHomeBackend.addUser("sam@example.test", SignInSteps.profile("Sam", 0))
        val ava = QbHomeBackend.addUser("ava.speed@example.test", SignInSteps.profile("Ava", 1))
        val home = SignInSteps.signedIn("sam@example.test") as HomeActivity
        home.selectTab(3)
        // Tab 3 is the Message tab; its float's matching indicator must be hidden before any
        // search.
        SignInSteps.await("the Message tab") { find<MessageFragment>(home.supportFragmentManager)?.isResumed == true }
        val float = find<MessageFragment>(home.supportFragmentManager)!!.binding!!.speedDatingFloat
        val matching = float.findViewById<View>(R.id.tv_speed_dating_matching)
        assertFalse(matching.visibility == View.VISIBLE)

        // the invite of a match turned down: its call ends
        val invite = match(home, ava)
        // Once the invite is open, the indicator must no longer show.
        assertTrue(matching.visibility != View.VISIBLE)
        invite.binding.ivEnd.performClick()
        // The clock moves one second per poll so that the invite's close can run through its
        // timers; after that no call may be in progress.
        SignInSteps.await("the invite's close") { SignInSteps.tick(); invite.isFinishing }
        assertFalse(RtcCallManager.isInCall())

        // the next match's invite accepted: the call screen; Ava answers, then hangs up
        match(home, ava).binding.ivAccept.performClick()
        AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java))
        QbCallBackend.answer(ava, true)
        // Each poll moves the clock one second, so the call's minute count reaches 1 after about
        // 60 of the 400 allowed polls.
        SignInSteps.await("the first minute") { SignInSteps.tick(); QbCallBackend.lastCallTo(ava).minutes == 1 }
        QbCallBackend.hangUp(ava)
        // The end screen's intent is only read, not started; its from extra names the speed call.
        val end = SignInSteps.awaitStartedInTime(RtcVideoEndActivity::class.java)
        assertEquals("speed_call", end.getStringExtra("from"))

        // the other version's end screen (nothing opens it), opened with the same call's end
        val ended = AppStart.start(Intent(end).setClass(home, SpeedDatingEndActivity::class.java)) as SpeedDatingEndActivity
        assertEquals("Ava", ended.binding.tvName.text.toString())
        assertEquals(ended.getString(R.string.speed_dating_end_continue_to_chat), ended.binding.tvChat.text.toString())
    }

    /** Starts the search on the Match tab's speed-dating page (the float shows it); [peer] looks too, and the match's invite opens. */
    private fun match(home: HomeActivity, peer: Int): SpeedDatingInviteActivity {
        home.selectTab(2)
        // Tab 2 is Match, and page 1 of its pager is the speed-dating page.
        find<MatchFragment>(home.supportFragmentManager)!!.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        SignInSteps.await("the speed-dating page") { find<SpeedDatingFragment>(home.supportFragmentManager)?.isResumed == true }
        // Tapping svga_match starts the search, and after one idle the Message tab's float must
        // already show matching.
        find<SpeedDatingFragment>(home.supportFragmentManager)!!.requireView().findViewById<View>(R.id.svga_match).performClick()
        SignInSteps.idle()
        val float = find<MessageFragment>(home.supportFragmentManager)!!.binding!!.speedDatingFloat
        assertEquals(View.VISIBLE, float.findViewById<View>(R.id.tv_speed_dating_matching).visibility)
        QbSpeedDatingBackend.look(peer)
        // After QbSpeedDatingBackend.look has run for the peer, the invite screen is found by
        // moving the clock.
        val invite = AppStart.start(SignInSteps.awaitStartedInTime(SpeedDatingInviteActivity::class.java)) as SpeedDatingInviteActivity
        assertEquals("Ava", invite.binding.tvName.text.toString())
        return invite
    }

    /**
     * The cast to T? follows from search's isInstance check.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = search(fm, T::class.java) as T?

    private fun search(fm: FragmentManager, type: Class<out Fragment>): Fragment? {
        // Depth-first in fragment order: each fragment is tested before its children, the first
        // hit at any depth wins, and the result is null when nothing matches.
        for (f in fm.fragments) {
            if (type.isInstance(f)) return f
            search(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
