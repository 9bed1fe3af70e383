/*
 * Starts the backend before the test, drives the app to the sign-in screen, and then reads back
 * the event names held by the AppsFlyer and Firebase Analytics instances. Both lists are read
 * again after the Google sign-in click, so each assertion sees every event logged up to that
 * point.
 */
package com.lorrebex.qb

import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Analytics: the events AnalyticsManager's callers send (launch, the sign-in click) reach AppsFlyer and Firebase Analytics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * AppsFlyer's event keys come first in the pair and Firebase's event names second; both lists
     * are rebuilt on every call, so a later call also sees events from later clicks.
     */
    private fun events(): Pair<List<String>, List<String>> = AppsFlyerLib.getInstance().loggedEvents.map { it.key } to
        FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents.map { it.first }

    @Test
    fun launchAndSignInEventsAreReported() {
        val login = SignInSteps.toSignIn()
        // The filter ignores any other launch events, but exactly one on_launch must be present in
        // each list.
        assertEquals(listOf("on_launch"), events().first.filter { it == "on_launch" })
        assertEquals(listOf("on_launch"), events().second.filter { it == "on_launch" })

        login.binding.btnLoginGoogle.performClick()
        val (appsFlyer, firebase) = events()
        // last() requires the click to be the newest event, so any event logged after the click
        // would fail these checks.
        assertEquals("track_google_login_click", appsFlyer.last())
        assertEquals("track_google_login_click", firebase.last())
    }
}
