package com.lorrebex.qb

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.features.settings.EmailSettingActivity
import com.lorrebex.qb.features.settings.EmailVCodeActivity
import com.lorrebex.qb.features.settings.EmailVerifiedActivity
import com.lorrebex.qb.features.settings.PushNotificationsActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/**
 * Settings, signed in: a push option switched on reaches the server; an e-mail bound by its code (a wrong code first
 * shows the app's error); log out ends on the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun pushOptionsEmailAndLogout() {
        val id = QbHomeBackend.addUser("ines@example.test", JsonObject().apply { addProperty("nickname", "Ines"); addProperty("gender", 1) })
        val home = SignInSteps.signedIn("ines@example.test")
        assertEquals(HomeActivity::class.java, home.javaClass)
        SettingsActivity.start(home)
        val settings = AppStart.start(SignInSteps.awaitStarted()) as SettingsActivity
        AppStart.report(settings, File("target/settings-qb.png"))

        // push options: "new visit" (3) on; the choice is kept and sent when the screen stops
        settings.binding.sblPushNotification.performClick()
        val options = Robolectric.buildActivity(PushNotificationsActivity::class.java, SignInSteps.awaitStarted()).setup()
        options.get().binding.sblNewVisit.performClick()
        options.pause().stop()
        assertTrue(LoginUserManager.hasPushOption("3"))
        SignInSteps.await("the push options on the server") { QbBackend.user(id).profile.get("pushOptions")?.asString == "3," }

        // e-mail: the address, a wrong code (the app's error), then the code the mail carried
        settings.binding.sblEmail.performClick()
        val emailScreen = AppStart.start(SignInSteps.awaitStarted()) as EmailSettingActivity
        emailScreen.binding.etSettingEmail.setText("ines@example.test")
        emailScreen.binding.tvSendEmailCode.performClick()
        val codeScreen = AppStart.start(SignInSteps.awaitStarted(EmailVCodeActivity::class.java)) as EmailVCodeActivity
        val code = QbMoreBackend.lastEmailCode(id, "ines@example.test")
        val input = codeScreen.binding.emailCodeLayout.editText()
        input.setText(if (code == "000000") "111111" else "000000")
        SignInSteps.await("the wrong code's error") { codeScreen.binding.tvEmailCodeErr.visibility == View.VISIBLE }
        input.setText(code)
        assertEquals(EmailVerifiedActivity::class.java.name, SignInSteps.awaitStarted(EmailVerifiedActivity::class.java).component!!.className)
        assertEquals("ines@example.test", LoginUserManager.email)
        assertEquals("ines@example.test", QbMoreBackend.email(id))

        // log out: the server's session ends and the app goes to the sign-in screen
        settings.binding.tvSettingsLogout.performClick()
        val toHome = SignInSteps.awaitStarted(HomeActivity::class.java)
        AppStart.start(toHome)
        assertEquals(LeadingLoginActivity::class.java.name, SignInSteps.awaitStarted().component!!.className)
        assertEquals(false, LoginUserManager.isLoggedIn)
    }

    private fun View.editText(): EditText =
        this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }
}
