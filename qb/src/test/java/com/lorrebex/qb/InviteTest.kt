/*
 * Checks the invite screen with one inviter and one invited friend seeded on the stub backend. Ivy
 * is added first and her invite code is read back from QbBackend, then Fred is added with that
 * code in his profile, which is what links him to her. After sign-in, the Me tab's invite item
 * opens InviteActivity, and the rewards, rank and share parts are read through its nested view
 * bindings. RecyclerViews are measured and laid out by hand before their texts are read, so their
 * rows exist as child views for AppStart.visibleTexts.
 */
package com.lorrebex.qb

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.invite.InviteActivity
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
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/**
 * Invite from the Me tab: the user's invite code, the friends who signed up with it and their rewards from the
 * server, the rank of inviters, and Share sends the invite link (ConfigManager's share_link and the code).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun inviteCodeFriendsRankAndShare() {
        val id = QbHomeBackend.addUser("ivy@example.test", SignInSteps.profile("Ivy"))
        val code = QbBackend.user(id).inviteCode
        // The inviteCode property is the only link between Fred and Ivy; without it the friend
        // count and reward list stay empty.
        QbHomeBackend.addUser("fred@example.test", SignInSteps.profile("Fred").apply { addProperty("inviteCode", code) })
        val home = SignInSteps.signedIn("ivy@example.test") as HomeActivity
        SignInSteps.meTab(home).itemInvite.performClick()
        val invite = AppStart.start(SignInSteps.awaitStarted(InviteActivity::class.java)) as InviteActivity
        val rewards = invite.binding.layoutInviteReward.binding
        // Waits for both the friend count and the reward list, since the assertions below read
        // both.
        SignInSteps.await("the friends and rewards") { rewards.tvFriends.text.toString() == "1" && rewards.rvReward.adapter!!.itemCount == 1 }
        assertEquals(code, invite.binding.tvInviteCode.text.toString())
        // The reward is expected as text with two decimals.
        assertEquals("50.00", rewards.tvReward.text.toString())
        val list = rewards.rvReward
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list sizes to its content, and
        // the 1000 by 1000 layout then creates its rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertTrue(AppStart.visibleTexts(invite).contains("Fred"))

        invite.binding.llRank.performClick()
        val rank = invite.binding.layoutInviteRank.binding.rvRank
        // At least one inviter is expected, Ivy herself, given Fred signed up with her code.
        SignInSteps.await("the rank") { rank.adapter!!.itemCount >= 1 }
        rank.measure(0, 0)
        rank.layout(0, 0, 1000, 1000)
        assertTrue(AppStart.visibleTexts(invite).contains("Ivy"))

        invite.binding.llShareMore.performClick()
        // Share starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        val chooser = shadowOf(invite).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The text is the share link followed directly by the code, with nothing between them.
        assertEquals("https://www.qb.test/share$code", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
