/*
 * Checks that the Square tab shows the stub server's moments, with Cleo signed in and two moments
 * posted by Ines. After tab 1 is selected, the MomentsFragment is looked for in the child managers
 * of the home's fragments, and its adapter's items are awaited until both moments are there. The
 * order is then checked on the adapter's items and the texts on the visible screen.
 */
package com.lorrebex.qb

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.square.MomentsFragment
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
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMomentsBackend

/** The Square tab lists the server's moments, newest first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun squareListsMoments() {
        // Profiles are built here as plain JSON with nickname and gender, not through
        // SignInSteps.profile.
        QbHomeBackend.addUser("cleo@example.test", JsonObject().apply { addProperty("nickname", "Cleo"); addProperty("gender", 0) })
        val ines = QbHomeBackend.addUser("ines@example.test", JsonObject().apply { addProperty("nickname", "Ines"); addProperty("gender", 1) })
        QbMomentsBackend.post(ines.toLong(), "Ines", "Sunrise at the beach", "/files/beach.png")
        // "Coffee first" is posted after the beach moment, so it is the newer one.
        QbMomentsBackend.post(ines.toLong(), "Ines", "Coffee first")
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        home.selectTab(1)
        SignInSteps.await("the square's moments") {
            // MomentsFragment lives in a child fragment manager of a home fragment, and both
            // posted moments must be loaded before the checks.
            home.supportFragmentManager.fragments.any { it is androidx.fragment.app.Fragment && it.childFragmentManager.fragments.any { f -> f is MomentsFragment && f.adapter.items.size == 2 } }
        }
        AppStart.report(home, File("target/square-qb.png"))
        val moments = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is MomentsFragment } as MomentsFragment
        // Newest first, the reverse of the posting order.
        assertEquals(listOf("Coffee first", "Sunrise at the beach"), moments.adapter.items.map { it.content })
        val texts = AppStart.visibleTexts(home)
        // The visible texts serve as the failure message; the author's name is expected on screen
        // along with the newer moment.
        assertTrue(texts.toString(), texts.containsAll(listOf("Coffee first", "Ines")))
    }
}
