package com.lorrebex.qb

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrebex.qb.features.login.LeadingLoginActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Analytics: the events AnalyticsManager's callers send (launch, the sign-in click) reach AppsFlyer and Firebase Analytics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    private fun events(): Pair<List<String>, List<String>> = AppsFlyerLib.getInstance().loggedEvents.map { it.key } to
        FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents.map { it.first }

    @Test
    fun launchAndSignInEventsAreReported() {
        AppStart.launch()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAgree).performClick()
        val login = AppStart.start(AppStart.nextStarted()) as LeadingLoginActivity
        assertEquals(listOf("on_launch"), events().first.filter { it == "on_launch" })
        assertEquals(listOf("on_launch"), events().second.filter { it == "on_launch" })

        login.binding.btnLoginGoogle.performClick()
        val (appsFlyer, firebase) = events()
        assertEquals("track_google_login_click", appsFlyer.last())
        assertEquals("track_google_login_click", firebase.last())
    }
}
