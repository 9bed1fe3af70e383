/*
 * Checks the app's first start through the manifest launch. The launcher shows the first-start
 * dialog, and agreeing starts the sign-in screen. The phone sign-in button shows once the server's
 * config has set phoneLoginEnabled to true. The steps are those of SignInSteps.toSignIn, with an
 * assert at each one.
 */
package com.lorrebex.qb

import android.view.View
import android.widget.TextView
import com.lorrebex.qb.features.launcher.FirstShowDialog
import com.lorrebex.qb.features.launcher.LauncherActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.manager.AppConfig
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The app starts from its manifest: a fresh install shows the first-start dialog; agreeing leads to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun freshStartShowsDialogThenLogin() {
        val launcher = AppStart.launch()
        assertEquals(LauncherActivity::class.java, launcher.javaClass)
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog must be the first-start dialog and must already be showing before
        // anything is tapped.
        assertTrue(dialog is FirstShowDialog && dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tvAgree).performClick()
        val next = SignInSteps.awaitStarted()
        assertEquals(LeadingLoginActivity::class.java.name, next.component?.className)

        // The sign-in screen shows; its phone button follows the server's config (phoneLogin on).
        val reached = AppStart.start(next) as LeadingLoginActivity
        // phoneLoginEnabled holds null until the config answer arrives. The loop idles the main
        // looper every 20 ms for at most 10 s of real time; if nothing arrives in that time, the
        // asserts below fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (AppConfig.phoneLoginEnabled().value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // AppStart.report gets the screen and target/start-qb.png only after the wait.
        AppStart.report(reached, File("target/start-qb.png"))
        assertEquals(true, AppConfig.phoneLoginEnabled().value)
        assertEquals(View.VISIBLE, reached.binding.btnLoginPhone.visibility)
    }

    /**
     * The app's server (https://qb.vc.test/api/...) is the backend stand-in; start() also adds qb's routes.
     * Started in @Before, not @BeforeClass: Robolectric puts Conscrypt first among the security providers
     * when it sets up each test, after @BeforeClass, so a server started earlier gets SunJSSE's TLS, whose
     * handshake then fails on Conscrypt's EC groups (ECFieldF2m). The app makes its HTTP client only at its
     * first request, so the trust store is set in time.
     */
    @Before
    fun startServer() {
        BackendServer.start()
    }
}
