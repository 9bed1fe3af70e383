/*
 * Seeds two French users, marks Ines as a star with received gifts, signs in as Cleo and opens
 * Ines's profile from the only card in the recommend tab's star list. The profile must show the
 * server's name, id, interests and gift count, and no edit button, since it is not Cleo's own. The
 * like button must record a follow on the server and raise a "Followed" toast. The nope button
 * must remove the follow and close the screen.
 */
package com.lorrebex.qb

import android.view.View
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import com.lorrebex.qb.features.user.UserProfileActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMatchBackend
import stubs.backend.qb.QbProfileBackend

/** From the recommend tab's stars, another user's profile: the server's profile and gifts; like (follow) and nope (unfollow) reach the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun profileFollowUnfollow() {
        val cleo = QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0, "FR"))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines", 1, "FR").apply { addProperty("interests", "1,5") })
        QbBackend.user(ines).extra.star = true
        // The 3 here is expected to appear on the profile as the "x3" gift label awaited below.
        QbProfileBackend.received(ines, 2, 3)
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity
        home.selectTab(0)
        // Exactly one star card is expected, since Ines is the only user marked as a star; the
        // chain yields null until the fragment and its list exist.
        SignInSteps.await("the stars") {
            (home.supportFragmentManager.fragments.firstOrNull { it is RecommendFragment } as RecommendFragment?)?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_premium_star)?.childCount == 1
        }
        home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_premium_star).getChildAt(0).performClick()
        val profile = AppStart.start(SignInSteps.awaitStarted(UserProfileActivity::class.java)) as UserProfileActivity
        SignInSteps.await("the profile") { AppStart.visibleTexts(profile).contains("x3") }
        val texts = AppStart.visibleTexts(profile)
        // The list of texts is the failure message, so a mismatch shows everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ines", "ID: $ines", "Running", "Music", "Heart")))
        assertEquals(View.GONE, profile.binding.tvEdit.visibility)

        profile.binding.ivSwipeLike.performClick()
        SignInSteps.await("followed") { ShadowToast.getTextOfLatestToast() == "Followed" }
        assertTrue(QbMatchBackend.likes(cleo, ines))
        profile.binding.ivSwipeNope.performClick()
        // The nope tap finishes the profile, so isFinishing signals the tap was handled; the
        // server's follow state is checked only after that.
        SignInSteps.await("unfollowed") { profile.isFinishing }
        assertFalse(QbMatchBackend.likes(cleo, ines))
    }
}
