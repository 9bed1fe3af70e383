package com.lorrebex.qb

import android.content.Intent
import android.widget.TextView
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.features.settings.AboutUsActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/**
 * The language from the sign-in screen (the screen comes back in Spanish) and from Settings (home comes back in
 * English); About us (the update row opens the store page); the height and weight units; the
 * notification switch, kept when Settings opens again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsRowsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun languageAboutUnitsAndNotifications() {
        QbHomeBackend.addUser("lea@example.test", SignInSteps.profile("Lea"))
        val first = SignInSteps.toSignIn()
        first.binding.tvOpenLanSelect.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLanSel3).performClick()
        val login = AppStart.start(SignInSteps.awaitStarted(LeadingLoginActivity::class.java)) as LeadingLoginActivity
        assertEquals("es", login.resources.configuration.locales[0].language)
        assertEquals("español", login.binding.tvOpenLanSelect.text.toString())

        SignInSteps.google(login, "id-lea", "Lea", "lea@example.test")
        val home = AppStart.start(SignInSteps.awaitStarted()) as HomeActivity
        SettingsActivity.start(home)
        val settings = AppStart.start(SignInSteps.awaitStarted()) as SettingsActivity

        // language from Settings: English, home rebuilt in a fresh task
        settings.binding.sblLanguage.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLanSel1).performClick()
        val toHome = SignInSteps.awaitStarted(HomeActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, toHome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("en", AppStart.start(toHome).resources.configuration.locales[0].language)

        // About us: the update row opens the store
        settings.binding.sblAboutUs.performClick()
        val about = AppStart.start(SignInSteps.awaitStarted(AboutUsActivity::class.java)) as AboutUsActivity
        about.binding.sblVersionUpdate.performClick()
        val store = generateSequence { shadowOf(about).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://play.google.com/store/apps/details?id=" + about.packageName, store.dataString)

        // units: imperial, stored and shown on the row
        settings.binding.sblHeightWeight.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvWHSel2).performClick()
        assertEquals("in/lb", LoginUserManager.whunit)

        // the notification switch off, and still off in a new Settings
        settings.binding.sblNotification.performClick()
        assertFalse(LoginUserManager.pushEnable)
        val again = AppStart.start(Intent(home, SettingsActivity::class.java)) as SettingsActivity
        assertFalse(again.binding.sblNotification.getSwitchSelected())
    }
}
