/*
 * Seeds three users, with Bob giving Ada 30 and Cid giving her 10, signs in as Ada and opens the
 * rank screen. The wealth page must list Bob then Cid with no third place and mark Ada as not on
 * the list. The charm page must put Ada first with 40, the sum of both gifts, and show her own row
 * at rank 1. The rule popup must carry the charm tip title, since the charm tab is selected when
 * it opens.
 */
package com.lorrebex.qb

import android.content.Intent
import android.view.View
import com.lorrebex.qb.features.rank.RankActivity
import com.lorrebex.qb.features.rank.RankFragment
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbGrowthBackend
import stubs.backend.qb.QbHomeBackend

/** Rank, signed in: the wealth list ranks today's givers, the user (not on it) sees "not on the list"; the charm tab ranks the receivers with the user first; the rule tip shows the charm rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RankTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun wealthAndCharm() {
        val ada = QbHomeBackend.addUser("ada@example.test", SignInSteps.profile("Ada", 1))
        val bob = QbHomeBackend.addUser("bob@example.test", SignInSteps.profile("Bob", 0))
        val cid = QbHomeBackend.addUser("cid@example.test", SignInSteps.profile("Cid", 0))
        QbGrowthBackend.gift(bob, ada, 30)
        QbGrowthBackend.gift(cid, ada, 10)
        val home = SignInSteps.signedIn("ada@example.test")
        home.startActivity(Intent(home, RankActivity::class.java))
        val rank = AppStart.start(SignInSteps.awaitStarted(RankActivity::class.java)) as RankActivity
        // a woman opens on the wealth page (0)
        assertEquals(0, rank.binding.viewPager.currentItem)
        val wealth = page(rank, 0)
        // Bob's 30 outranks Cid's 10, so he is expected in first place.
        SignInSteps.await("the wealth list") { wealth.tvRank1Name.text.toString() == "Bob" }
        AppStart.report(rank, File("target/rank-qb.png"))
        assertEquals("Cid", wealth.tvRank2Name.text.toString())
        // With only two givers, the third-place group stays hidden.
        assertEquals(View.GONE, wealth.group3.visibility)
        assertEquals(View.VISIBLE, wealth.itemRank.tvNotList.visibility)

        rank.binding.tabCharm.performClick()
        val charm = page(rank, 1)
        SignInSteps.await("the charm list") { charm.tvRank1Name.text.toString() == "Ada" }
        // 30 from Bob plus 10 from Cid gives Ada's charm score of 40.
        assertEquals("40", charm.tvRank1Score.text.toString())
        assertEquals("1", charm.itemRank.tvRank.text.toString())

        rank.binding.ivRule.performClick()
        // The rule tap must have created the popup, so the non-null assertion holds here.
        assertTrue(rank.rulePopup!!.isShowing)
        assertTrue(AppStart.visibleTexts(rank).toString(), rank.rulePopup!!.contentView.findViewById<android.widget.TextView>(R.id.tv_title).text == rank.getString(R.string.rank_charm_tip_title))
    }

    /**
     * Pages are looked up by the tag "f" plus their position, the naming used by ViewPager2's
     * fragment adapter. The lookup is retried until the fragment exists and its binding is set,
     * which covers a page created only after a tab change.
     */
    private fun page(rank: RankActivity, index: Int): com.lorrebex.qb.databinding.FragmentRankBinding {
        var found: RankFragment? = null
        SignInSteps.await("rank page $index") {
            found = rank.supportFragmentManager.findFragmentByTag("f$index") as? RankFragment
            found?.binding != null
        }
        return found!!.binding!!
    }
}
