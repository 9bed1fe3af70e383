/*
 * Checks the square's notices from the author's side: Cleo owns a moment on which Ines has
 * commented, all seeded on the stub backend before sign-in. The notice button of SquareFragment
 * opens MomentNoticesActivity, whose single notice opens the moment in NormalMomentActivity. The
 * moment's menu dialog then deletes it, which is checked on the server first and then by the
 * detail screen finishing. Closing depends on the main looper being advanced by hand, since the
 * screen closes after a delay.
 */
package com.lorrebex.qb

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.square.SquareFragment
import com.lorrebex.qb.features.moments.MomentNoticesActivity
import com.lorrebex.qb.features.moments.NormalMomentActivity
import harness.AppStart
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMomentsBackend

/** The square's notices: another user's comment opens one's moment, whose menu deletes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentNoticesTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun noticeOpensOwnMomentWhichIsDeleted() {
        val cleo = QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines"))
        // The moment is Cleo's own and has no picture; her ownership is what gives its menu the
        // delete entry.
        val moment = QbMomentsBackend.post(cleo.toLong(), "Cleo", "My first moment")
        QbMomentsBackend.comment(moment, ines.toLong(), "Ines", "Welcome!")
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        // the square's notice button lists Ines's comment; it opens the moment
        val square = square(home)
        square.requireView().findViewById<View>(R.id.iv_square_notice).performClick()
        val notices = AppStart.start(SignInSteps.awaitStarted(MomentNoticesActivity::class.java)) as MomentNoticesActivity
        SignInSteps.await("the notices") { notices.binding.rvNotifications.adapter?.itemCount == 1 }
        // The notice shows who commented, the comment and the moment it was on.
        assertTrue(AppStart.visibleTexts(notices).containsAll(listOf("Ines", "Welcome!", "My first moment")))
        tap(notices.binding.rvNotifications)
        val detail = AppStart.start(SignInSteps.awaitStarted(NormalMomentActivity::class.java)) as NormalMomentActivity
        SignInSteps.await("the moment's comments") { detail.binding.rvComments.adapter?.itemCount == 1 }

        // one's own moment's menu deletes it on the server
        detail.binding.ivMomentMore.performClick()
        // On one's own moment, the dialog's tv_report_post entry is the one that deletes it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_report_post).performClick()
        SignInSteps.await("the deletion") { QbMomentsBackend.moments().isEmpty() }
        // the screen closes a second after its toast
        SignInSteps.await("the screen closing") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); detail.isFinishing }
    }

    /**
     * Selects tab 1 and waits for SquareFragment to be resumed before returning it, so its view
     * exists for findViewById.
     */
    private fun square(home: HomeActivity): Fragment {
        home.selectTab(1)
        SignInSteps.await("the square") { home.supportFragmentManager.fragments.any { it is SquareFragment && it.isResumed } }
        return home.supportFragmentManager.fragments.first { it is SquareFragment }
    }

    /**
     * Lays the list out as a screen would and clicks its first laid-out row.
     */
    private fun tap(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()
    }
}
