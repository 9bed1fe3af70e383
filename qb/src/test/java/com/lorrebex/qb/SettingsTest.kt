/*
 * Runs the Settings screens end to end for a signed-in user against the stub backend. Each screen
 * is reached by tapping its row and then starting the intent the app asked for. After each step
 * the result is checked both in the login manager and on the stub. The first test covers push
 * options, e-mail binding, cache cleaning and logout. The second covers unblocking a user and
 * deleting the account. The editText() helper finds the code input inside a compound view.
 */
package com.lorrebex.qb

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.databinding.ItemBlacklistBinding
import com.lorrebex.qb.features.settings.BlackListActivity
import com.lorrebex.qb.features.settings.CleanCacheActivity
import com.lorrebex.qb.features.settings.DeleteAcFinalActivity
import com.lorrebex.qb.features.settings.DeleteAccountActivity
import com.lorrebex.qb.features.settings.EmailSettingActivity
import com.lorrebex.qb.features.settings.EmailVCodeActivity
import com.lorrebex.qb.features.settings.EmailVerifiedActivity
import com.lorrebex.qb.features.settings.PushNotificationsActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import java.io.File
import dialog.DeleteAccountDialog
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/**
 * Settings, signed in: a push option switched on reaches the server; an e-mail bound by its code (a wrong code first
 * shows the app's error); the moments' picture cache is counted and cleared; log out ends on the sign-in screen.
 * A blocked user is unblocked from the block list; deleting the account (with its reason) ends on the sign-in screen.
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
        // Settings is opened directly from home instead of through the Me tab.
        SettingsActivity.start(home)
        val settings = AppStart.start(SignInSteps.awaitStarted()) as SettingsActivity
        AppStart.report(settings, File("target/settings-qb.png"))

        // push options: "new visit" (3) on; the choice is kept and sent when the screen stops
        settings.binding.sblPushNotification.performClick()
        // The options screen is built through a controller so the test can drive pause and stop,
        // which is when the choice is sent.
        val options = Robolectric.buildActivity(PushNotificationsActivity::class.java, SignInSteps.awaitStarted()).setup()
        options.get().binding.sblNewVisit.performClick()
        options.pause().stop()
        assertTrue(LoginUserManager.hasPushOption("3"))
        // The server keeps the options as a list with a trailing comma, so one option reads "3,".
        SignInSteps.await("the push options on the server") { QbBackend.user(id).profile.get("pushOptions")?.asString == "3," }

        // e-mail: the address, a wrong code (the app's error), then the code the mail carried
        settings.binding.sblEmail.performClick()
        val emailScreen = AppStart.start(SignInSteps.awaitStarted()) as EmailSettingActivity
        emailScreen.binding.etSettingEmail.setText("ines@example.test")
        emailScreen.binding.tvSendEmailCode.performClick()
        val codeScreen = AppStart.start(SignInSteps.awaitStarted(EmailVCodeActivity::class.java)) as EmailVCodeActivity
        // The code is read from the mail the stub recorded for this user and address.
        val code = QbMoreBackend.lastEmailCode(id, "ines@example.test")
        val input = codeScreen.binding.emailCodeLayout.editText()
        // Any six-digit code other than the real one is wrong, so 111111 is used only when the
        // real code is 000000.
        input.setText(if (code == "000000") "111111" else "000000")
        // Filling in the code is enough to submit it; no button is tapped.
        SignInSteps.await("the wrong code's error") { codeScreen.binding.tvEmailCodeErr.visibility == View.VISIBLE }
        input.setText(code)
        assertEquals(EmailVerifiedActivity::class.java.name, SignInSteps.awaitStarted(EmailVerifiedActivity::class.java).component!!.className)
        assertEquals("ines@example.test", LoginUserManager.email)
        assertEquals("ines@example.test", QbMoreBackend.email(id))

        // clean cache: the moments' pictures are counted, chosen and cleared
        val pictures = File(home.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(pictures, "moment.0").writeBytes(ByteArray(4096))
        settings.binding.sblCleanCache.performClick()
        val clean = AppStart.start(SignInSteps.awaitStarted()) as CleanCacheActivity
        SignInSteps.await("the cache size") { clean.binding.tvPostFeedCacheSize.text.toString().startsWith("4") }
        // The cache row must be chosen before the clean button clears it.
        clean.binding.clPostFeedCache.performClick()
        clean.binding.tvCleanCacheBtn.performClick()
        // Success means the directory is gone and the toast shows the clean-finished string.
        SignInSteps.await("the cache cleared") { !pictures.exists() && ShadowToast.getTextOfLatestToast() == clean.getString(R.string.cleanFinished) }

        // log out: the server's session ends and the app goes to the sign-in screen
        settings.binding.tvSettingsLogout.performClick()
        // Logout restarts home, and home forwards to the sign-in screen because the user is now
        // signed out.
        val toHome = SignInSteps.awaitStarted(HomeActivity::class.java)
        AppStart.start(toHome)
        assertEquals(LeadingLoginActivity::class.java.name, SignInSteps.awaitStarted().component!!.className)
        assertEquals(false, LoginUserManager.isLoggedIn)
    }

    @Test
    fun unblockAndDeleteAccount() {
        val id = QbHomeBackend.addUser("olga@example.test", JsonObject().apply { addProperty("nickname", "Olga"); addProperty("gender", 1) })
        val other = QbHomeBackend.addUser("piet@example.test", JsonObject().apply { addProperty("nickname", "Piet"); addProperty("gender", 0) })
        // The block is set on the stub before sign-in, so the list loads with exactly one row.
        QbMoreBackend.block(id, other)
        val home = SignInSteps.signedIn("olga@example.test")
        SettingsActivity.start(home)
        val settings = AppStart.start(SignInSteps.awaitStarted()) as SettingsActivity

        // the block list shows Piet; unblocking takes him off, here and on the server
        settings.binding.sblBlacklist.performClick()
        val blocked = AppStart.start(SignInSteps.awaitStarted()) as BlackListActivity
        SignInSteps.await("the block list") { blocked.binding.rvBlacklist.adapter?.itemCount == 1 }
        // Measuring with unspecified specs and laying out at 1000 by 1000 creates the view holder
        // for position 0; without this, findViewHolderForAdapterPosition returns null.
        blocked.binding.rvBlacklist.measure(0, 0)
        blocked.binding.rvBlacklist.layout(0, 0, 1000, 1000)
        val row = ItemBlacklistBinding.bind(blocked.binding.rvBlacklist.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Piet", row.tvBlockedName.text.toString())
        row.flDelete.performClick()
        SignInSteps.await("the unblock") { blocked.binding.rvBlacklist.adapter?.itemCount == 0 }
        // An empty list shows the no-result view, and the stub no longer has the block.
        assertEquals(View.VISIBLE, blocked.binding.noResult.root.visibility)
        assertFalse(QbMoreBackend.isBlocked(id, other))

        // delete the account: the dialog, a reason, the last confirmation; the app ends on the sign-in screen
        settings.binding.tvDeleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as DeleteAccountDialog).findViewById<View>(R.id.tv_del_ac_dialog_btn).performClick()
        // The delete dialog's button leads to the reason screen; the reason typed here is what the
        // stub records against the user's id.
        val reason = AppStart.start(SignInSteps.awaitStarted()) as DeleteAccountActivity
        reason.binding.etDelAcReason.setText("moving on")
        reason.binding.tvDelAcNextBtn.performClick()
        val last = AppStart.start(SignInSteps.awaitStarted()) as DeleteAcFinalActivity
        last.binding.tvDoDelAccount.performClick()
        // As with logout, home starts first and forwards to the sign-in screen.
        AppStart.start(SignInSteps.awaitStarted(HomeActivity::class.java))
        assertEquals(LeadingLoginActivity::class.java.name, SignInSteps.awaitStarted().component!!.className)
        assertEquals("moving on", QbMoreBackend.DELETED[id])
    }

    /**
     * Depth first, returning the first EditText under this view. runCatching skips a leaf that is
     * not a ViewGroup, because its cast throws. firstNotNullOf throws if no EditText is found
     * anywhere.
     */
    private fun View.editText(): EditText =
        this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }
}
