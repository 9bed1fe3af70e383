package com.lorrebex.qb

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.lorrebex.qb.features.launcher.FirstShowDialog
import com.lorrebex.qb.features.launcher.LauncherActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.manager.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend

/** A fresh install shows the first-start dialog; agreeing leads to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshStartShowsDialogThenLogin() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FirstShowDialog && dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tvAgree).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LeadingLoginActivity::class.java.name, next.component?.className)

        // The sign-in screen shows; its phone button follows the server's config (phoneLogin on).
        val login = Robolectric.buildActivity(LeadingLoginActivity::class.java, next).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (AppConfig.phoneLoginEnabled().value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(true, AppConfig.phoneLoginEnabled().value)
        assertEquals(View.VISIBLE, login.binding.btnLoginPhone.visibility)
    }

    /**
     * The app's server (https://qb.vc.test/api/...) is the backend stand-in. Started per test, once the
     * sandbox has put Conscrypt first (the stand-in's TLS fails on SunJSSE there); the app makes its
     * HTTP client only at its first request, so the trust store is set in time.
     */
    @Before
    fun startServer() {
        BackendServer.start()
        QbBackend.install()
    }
}
