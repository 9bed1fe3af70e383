/*
 * Exercises the language rows on the sign-in and Settings screens, and the About us, units and
 * notification rows. A language pick restarts the screen. Each test step waits for the restarted
 * activity and reads its locale from the resources' configuration. The Settings screen itself
 * stays open across the language change and is used for the later rows. The last step opens a
 * fresh Settings screen from the rebuilt home's Me tab to show that the unit and switch choices
 * are kept in the login manager.
 */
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
 * English); About us (the update row opens the store page); the height and weight units, shown on their row; the
 * notification switch, kept when Settings opens again from the Me tab.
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
        // The third language entry is expected to be Spanish, as the locale and label checks below
        // show.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLanSel3).performClick()
        // The language change restarts the sign-in screen, so the new instance is awaited and its
        // binding is used from here on.
        val login = AppStart.start(SignInSteps.awaitStarted(LeadingLoginActivity::class.java)) as LeadingLoginActivity
        assertEquals("es", login.resources.configuration.locales[0].language)
        assertEquals("español", login.binding.tvOpenLanSelect.text.toString())

        SignInSteps.google(login, "id-lea", "Lea", "lea@example.test")
        val home = AppStart.start(SignInSteps.awaitStarted()) as HomeActivity
        SignInSteps.meTab(home).itemSettings.performClick()
        val settings = AppStart.start(SignInSteps.awaitStarted(SettingsActivity::class.java)) as SettingsActivity

        // language from Settings: English, home rebuilt in a fresh task
        settings.binding.sblLanguage.performClick()
        // The first language entry is English.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLanSel1).performClick()
        val toHome = SignInSteps.awaitStarted(HomeActivity::class.java)
        // The mask keeps only the clear-task bit, so the check passes whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, toHome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val english = AppStart.start(toHome) as HomeActivity
        assertEquals("en", english.resources.configuration.locales[0].language)

        // About us: the update row opens the store
        settings.binding.sblAboutUs.performClick()
        val about = AppStart.start(SignInSteps.awaitStarted(AboutUsActivity::class.java)) as AboutUsActivity
        about.binding.sblVersionUpdate.performClick()
        // Started intents are pulled one by one until a view intent appears. If none does, the
        // sequence ends at null and first throws.
        val store = generateSequence { shadowOf(about).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        // The store link ends with the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + about.packageName, store.dataString)

        // units: imperial, stored and shown on the row
        settings.binding.sblHeightWeight.performClick()
        // The second unit entry stores in/lb in the login manager, and the row shows it at once.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvWHSel2).performClick()
        assertEquals("in/lb", LoginUserManager.whunit)
        assertEquals("in/lb", settings.binding.sblHeightWeight.binding.tvSettingsBtnContent.text.toString())

        // the notification switch off; a new Settings from the Me tab keeps it off and the units
        settings.binding.sblNotification.performClick()
        assertFalse(LoginUserManager.pushEnable)
        // The Me tab of the rebuilt English home opens a new Settings screen, which must read the
        // switch and the units back from the login manager.
        SignInSteps.meTab(english).itemSettings.performClick()
        val again = AppStart.start(SignInSteps.awaitStarted(SettingsActivity::class.java)) as SettingsActivity
        assertFalse(again.binding.sblNotification.getSwitchSelected())
        assertEquals("in/lb", again.binding.sblHeightWeight.binding.tvSettingsBtnContent.text.toString())
    }
}
