/*
 * Drives the bag screen from a signed-in home, with the stub server started before each test. A
 * user and her bag are seeded on the server, and then the UI is walked from the Me tab's bag row
 * to the bag activity. The test checks that the gift page is selected by default and shows the
 * seeded count. It also checks that tapping the property tab moves the pager to page 1.
 */
package com.lorrebex.qb

import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.MyBagActivity
import harness.AppStart
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbGiftBackend
import stubs.backend.qb.QbHomeBackend

/** The bag from the Me tab: its gift page lists the server's bag, the property tab selects its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyBagTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun myBagFromMeTab() {
        val me = QbHomeBackend.addUser("bea@example.test", SignInSteps.profile("Bea", 1))
        // The seeded bag maps key 2 to a count of 3, so some visible gift text is expected to end
        // in " x3".
        QbGiftBackend.BAGS[me] = java.util.concurrent.ConcurrentHashMap(mapOf(2 to 3))
        val home = SignInSteps.signedIn("bea@example.test") as HomeActivity

        SignInSteps.meTab(home).itemMyBag.performClick()
        val bag = AppStart.start(SignInSteps.awaitStarted(MyBagActivity::class.java)) as MyBagActivity
        SignInSteps.await("the bag's gifts") { AppStart.visibleTexts(bag).any { it.endsWith(" x3") } }
        assertTrue(bag.binding.tvGiftBagTab.isSelected)
        bag.binding.tvPropertyBagTab.performClick()
        SignInSteps.await("the property page") { bag.binding.vpMyBag.currentItem == 1 && bag.binding.tvPropertyBagTab.isSelected }
    }
}
