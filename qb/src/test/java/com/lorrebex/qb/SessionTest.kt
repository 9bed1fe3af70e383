/*
 * Follows one signed-in session from Google sign-in to being kicked offline. The stub backend is
 * seeded with a flagged user and one splash ad. The test checks what the after-login requests
 * bring into the login and config managers, including a renewed token. It then starts the app
 * again through the launcher and finally delivers a kick-off push straight to the push service.
 * Order matters: the first token is read before home starts, so the renewal can be detected.
 */
package com.lorrebex.qb

import android.app.AlertDialog
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import com.lorrebex.gp.FcmPushService
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.launcher.LauncherActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/**
 * A known account signs in with Google and reaches home; the after-login loads and the config keys arrive; the
 * next start goes through the splash ad to home; a kick-off push shows its dialog and ends on the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun signedInSession() {
        val id = QbHomeBackend.addUser("noa@example.test", JsonObject().apply { addProperty("nickname", "Noa"); addProperty("gender", 1) })
        // The stub marks the user as president, so the after-login loads must set the login
        // manager's isPresident.
        QbBackend.user(id).extra.president = true
        // One ad of type 4 with id 7; the next start's home intent is expected to carry it as a
        // banner with that id.
        QbBackend.ADS[4] = listOf(JsonObject().apply { addProperty("id", 7); addProperty("type", 4); addProperty("resource", "https://qb.vc.test/files/splash.png") })
        val login = SignInSteps.toSignIn()
        SignInSteps.google(login, "g-300", "Noa Test", "noa@example.test")
        val toHome = SignInSteps.awaitStarted()
        // Read before home starts, because the after-login loads replace the token.
        val firstToken = LoginUserManager.token
        val home = AppStart.start(toHome)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Both the user flag and a config URL must arrive, showing that both after-login requests
        // finished.
        SignInSteps.await("the after-login loads") { LoginUserManager.isPresident && ConfigManager.getUrl("help_url").isNotEmpty() }
        assertTrue("the token was renewed", LoginUserManager.token.isNotEmpty() && LoginUserManager.token != firstToken)
        // The config value the stub sends is expected to be 20.
        assertEquals(20, ConfigManager.femaleLimitation)

        // the next start: the launcher, the splash ad (type 4), home with the ad's banner
        home.finish()
        val launcher = AppStart.launch()
        assertEquals(LauncherActivity::class.java, launcher.javaClass)
        val next = SignInSteps.awaitStarted(HomeActivity::class.java)
        // The splash ad reaches home as the data extra, deserialized as a BannerBean.
        assertEquals(7, (next.getSerializableExtra("data") as BannerBean).id)
        val again = AppStart.start(next)

        // a kick-off push (event 5): the dialog, then the sign-in screen
        val push = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-1").putExtra("event", "5")
        Robolectric.buildService(FcmPushService::class.java, push).create().startCommand(0, 1)
        SignInSteps.await("the kicked-offline dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The app reports the kick-off to the server, which records the user's id as a string.
        SignInSteps.await("the kick-off report") { QbHomeBackend.KICK_OFFS.contains(id.toString()) }
        assertFalse("signed out", LoginUserManager.isLoggedIn)
        // The dialog's text is read from the home screen's visible texts; startsWith allows extra
        // text after the kicked-offline string.
        assertTrue(AppStart.visibleTexts(again).any { it.startsWith(again.getString(R.string.kicked_offline)) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SignInSteps.awaitStarted(LeadingLoginActivity::class.java)
    }
}
