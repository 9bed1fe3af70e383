/*
 * Signs in an ordinary user, seeds the official account and one post of its own, then reaches the
 * official page the way a user would. The path goes through the Message tab's search button, types
 * the account's id, submits it with Enter and taps the result. The profile page must show the
 * server's name and bio. Once its posts tab is selected, it must show the seeded post.
 */
package com.lorrebex.qb

import android.view.KeyEvent
import android.view.View
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.message.MessageFragment
import com.lorrebex.qb.features.home.message.search.SearchUserActivity
import com.lorrebex.qb.features.user.OfficialProfileActivity
import harness.AppStart
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMomentsBackend
import stubs.backend.qb.QbProfileBackend

/** The official account found by its id opens its own page: the server's profile, then its posts tab. */
@RunWith(RobolectricTestRunner::class)
class OfficialProfileTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun officialProfileAndPosts() {
        QbHomeBackend.addUser("lea@example.test", SignInSteps.profile("Lea"))
        QbProfileBackend.official()
        QbMomentsBackend.post(QbProfileBackend.OFFICIAL.toLong(), "Official", "Welcome to the app")
        val home = SignInSteps.signedIn("lea@example.test") as HomeActivity
        // Tab 3 holds the message fragment; waiting until it is resumed ensures binding is set
        // before the non-null assertion reads it.
        home.selectTab(3)
        SignInSteps.await("the message tab") { home.supportFragmentManager.fragments.any { it is MessageFragment && it.isResumed } }
        (home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment).binding!!.ivTabSearch.performClick()
        val search = AppStart.start(SignInSteps.awaitStarted(SearchUserActivity::class.java)) as SearchUserActivity
        search.binding.etSearch.setText(QbProfileBackend.OFFICIAL.toString())
        // Only a key-down Enter event is sent, and the search is expected to start from it without
        // a matching key-up.
        search.binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The single result row is searchLayout's root, which turns visible once the typed id
        // matches an account.
        SignInSteps.await("the account found") { search.binding.searchLayout.root.visibility == View.VISIBLE }
        search.binding.searchLayout.root.performClick()

        val official = AppStart.start(SignInSteps.awaitStarted(OfficialProfileActivity::class.java)) as OfficialProfileActivity
        SignInSteps.await("the official profile") { AppStart.visibleTexts(official).containsAll(listOf("Official", "News and help from the team")) }
        official.binding.tvTabPost.performClick()
        SignInSteps.await("its posts") { AppStart.visibleTexts(official).contains("Welcome to the app") }
        assertTrue(official.binding.tvTabPost.isSelected)
    }
}
