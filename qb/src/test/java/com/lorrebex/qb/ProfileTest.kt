package com.lorrebex.qb

import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import com.lorrebex.qb.features.user.UserProfileActivity
import harness.AppStart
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

/** From the recommend tab's stars, another user's profile: follow reaches the server as a like of that user. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun followFromProfile() {
        val cleo = QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0, "FR"))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines", 1, "FR"))
        QbBackend.user(ines).extra.star = true
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity
        home.selectTab(0)
        SignInSteps.await("the stars") {
            (home.supportFragmentManager.fragments.firstOrNull { it is RecommendFragment } as RecommendFragment?)?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_premium_star)?.childCount == 1
        }
        val stars = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_premium_star)
        stars.getChildAt(0).performClick()
        val profile = AppStart.start(SignInSteps.awaitStarted(UserProfileActivity::class.java))
        SignInSteps.await("the profile") { AppStart.visibleTexts(profile).any { it.startsWith("Ines") } }

        val follow = ArrayList<android.view.View>()
        profile.window.decorView.findViewsWithText(follow, "Follow", android.view.View.FIND_VIEWS_WITH_TEXT)
        follow.single().performClick()
        SignInSteps.await("followed") { ShadowToast.getTextOfLatestToast() == "Followed" }
        assertTrue(QbMatchBackend.likes(cleo, ines))
    }
}
