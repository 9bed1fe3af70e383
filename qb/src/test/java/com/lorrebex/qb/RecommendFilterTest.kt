/*
 * Checks the recommend tab's filter dialog against the stub backend. The user signs in and the
 * recommend tab is selected and waited on until resumed. The filter is then opened, and the
 * dialog's default age text and hide-age switch are used. The result is read in two places: the
 * server-side flag on the stub and the signed-in user's local flag.
 */
package com.lorrebex.qb

import android.app.Dialog
import android.view.View
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import com.lorrebex.qb.manager.LoginUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/** The recommend tab's filter: a non-VIP's ages stay the default; hiding one's age reaches the server's setting. */
@RunWith(RobolectricTestRunner::class)
class RecommendFilterTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun hideAgeFromFilter() {
        val ana = QbHomeBackend.addUser("ana@example.test", SignInSteps.profile("Ana"))
        val home = SignInSteps.signedIn("ana@example.test") as HomeActivity
        // Tab 0 holds the recommend fragment. The filter icon is only tapped once that fragment is
        // resumed, so its view and click handling are in place.
        home.selectTab(0)
        SignInSteps.await("the recommend tab") { home.supportFragmentManager.fragments.any { it is RecommendFragment && it.isResumed } }
        home.findViewById<View>(R.id.ivFilter).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // A non-VIP user sees the default range of 18 to 100.
        assertEquals("18-100", dialog.findViewById<android.widget.TextView>(R.id.tv_age).text.toString())
        dialog.findViewById<View>(R.id.iv_hide_age_switch).performClick()
        dialog.findViewById<View>(R.id.iv_done).performClick()
        // The server side of the switch is read through extra.showOnline, which becomes false once
        // the done tap's request arrives.
        SignInSteps.await("the age hidden") { !QbBackend.user(ana).extra.showOnline }
        // Done dismisses the dialog. The local flag is awaited separately because it may be set
        // after the server answers.
        assertFalse(dialog.isShowing)
        SignInSteps.await("kept") { !LoginUserManager.showAge }
    }
}
