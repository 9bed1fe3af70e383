/*
 * Signs in against a server that holds two other users, one of whom has already liked the
 * signed-in user, then drives the Match tab's swipe cards. Skip, undo and skip again must leave
 * the skip recorded on the server and only the remaining card in SwipePositionStore. A separately
 * started SwipeActivity picks up that state. Liking the remaining user then meets the earlier
 * like, so a match dialog shows, and its send button starts the chat with that user. find polls
 * for the swipe fragment through nested fragment managers.
 */
package com.lorrebex.qb

import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.match.swipe.SwipeActivity
import com.lorrebex.qb.features.home.match.swipe.SwipeFragment
import com.lorrebex.qb.features.home.match.swipe.SwipePositionStore
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMatchBackend

/** The Match tab's swipe cards come from the server; skip, undo and like reach it; a mutual like leads to the chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwipeTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun swipeCards() {
        // All three users get gender 2.
        val me = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max", 2))
        val ava = QbHomeBackend.addUser("ava@example.test", SignInSteps.profile("Ava", 2))
        val bea = QbHomeBackend.addUser("bea@example.test", SignInSteps.profile("Bea", 2))
        QbMatchBackend.like(bea, me)   // Bea has liked Max already
        val home = SignInSteps.signedIn("max@example.test")
        assertEquals(HomeActivity::class.java, home.javaClass)
        val swipe = find(home as FragmentActivity)
        val cards = swipe.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two cards for three users: the signed-in user is not among them, and the store lists the
        // other two in order.
        SignInSteps.await("the swipe cards") { (cards.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Ava", "Bea"), SwipePositionStore.loadRemaining()!!.map { it.name })
        AppStart.report(home, File("target/swipe-qb.png"))

        // skip Ava, take it back, skip again: the server keeps the skip, the store keeps Bea on top
        swipe.requireView().findViewById<android.view.View>(R.id.iv_nope).performClick()
        // Undo must put the skipped card back on top of the store before the second skip, and the
        // second skip is then awaited on the server.
        swipe.requireView().findViewById<android.view.View>(R.id.iv_revoke).performClick()
        assertEquals("Ava", SwipePositionStore.loadRemaining()!!.first().name)
        swipe.requireView().findViewById<android.view.View>(R.id.iv_nope).performClick()
        SignInSteps.await("the skip") { QbMatchBackend.skipped(me, ava) }
        assertEquals(listOf("Bea"), SwipePositionStore.loadRemaining()!!.map { it.name })

        // the swipe page on its own starts where the tab left off
        val page = AppStart.start(Intent(home, SwipeActivity::class.java)) as FragmentActivity
        assertEquals(1, find(page).requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        page.finish()

        // like Bea: she liked back, so the match dialog shows; send leads to the chat with her
        swipe.requireView().findViewById<android.view.View>(R.id.iv_like).performClick()
        SignInSteps.await("the match dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(QbMatchBackend.likes(me, bea))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        AppStart.report(home, File("target/swipe-match-qb.png"))
        // ivSend must start the chat with that user's id as user_id, and the card list must be
        // left empty.
        dialog.findViewById<android.view.View>(R.id.ivSend).performClick()
        val chat = SignInSteps.awaitStarted(ChatToUserActivity::class.java)
        assertEquals(bea.toString(), chat.getStringExtra("user_id"))
        assertFalse(cards.adapter!!.itemCount > 0)
    }

    private fun find(activity: FragmentActivity): SwipeFragment {
        // Polls until a SwipeFragment is found with its view created. found is reassigned on every
        // poll, so the last search's result is returned.
        var found: SwipeFragment? = null
        SignInSteps.await("the swipe page") {
            found = search(activity.supportFragmentManager)
            found?.view != null
        }
        return found!!
    }

    private fun search(fm: FragmentManager): SwipeFragment? {
        // Depth-first: each fragment is checked before its children, and the first SwipeFragment
        // found wins.
        for (f: Fragment in fm.fragments) {
            if (f is SwipeFragment) return f
            search(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
