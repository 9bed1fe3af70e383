/*
 * Marks Cleo as a star directly in the backend and signs in as her. From the Me tab, the test sets
 * the voice call price through the picker dialog and waits until the backend saves 60 and the
 * screen shows it. It then opens the invitation screen, picks a user and sends the invitation,
 * which the backend records against Cleo's id.
 */
package com.lorrebex.qb

import android.view.View
import android.widget.NumberPicker
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.ChatSetCallPriceActivity
import com.lorrebex.qb.features.my.ChatSettingActivity
import com.lorrebex.qb.features.my.VideoInvitationActivity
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
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbChatSettingBackend
import stubs.backend.qb.QbHomeBackend

/** A star's chat settings from the Me tab: the voice call price, saved on the server, and a video invitation sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSettingTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun callPriceAndVideoInvitation() {
        val cleo = QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 1))
        // The star flag is set on the backend user before sign-in, so the app reads Cleo as a star
        // when it loads her profile.
        QbBackend.user(cleo).extra.star = true
        val max = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max", 0))
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity

        SignInSteps.meTab(home).itemChatSettings.performClick()
        val settings = AppStart.start(SignInSteps.awaitStarted(ChatSettingActivity::class.java)) as ChatSettingActivity
        // 0/20 means no invitations of twenty have been sent, and it shows that the settings
        // screen has loaded.
        SignInSteps.await("the invitations count") { settings.binding.csBtnVideosInvitation.findViewById<android.widget.TextView>(R.id.tv_settings_btn_red_content).text.toString() == "0/20" }

        // the voice call price: 60 a minute from the price dialog
        settings.binding.csBtnCallPrice.performClick()
        val price = AppStart.start(SignInSteps.awaitStarted(ChatSetCallPriceActivity::class.java)) as ChatSetCallPriceActivity
        price.binding.csBtnVoicePrice.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Picker value 1 is saved as 60 coins a minute, which the next two waits check.
        dialog.findViewById<NumberPicker>(R.id.npkCallPrice).value = 1
        // The dialog's right icon confirms the picked price.
        dialog.findViewById<View>(R.id.iv_right).performClick()
        SignInSteps.await("the saved price") { QbBackend.user(cleo).extra.priceAudio == 60 }
        SignInSteps.await("the price shown") { AppStart.visibleTexts(price).contains("60 coins/min") }
        AppStart.report(price, File("target/call-price-qb.png"))

        // a video invitation to Max
        settings.binding.csBtnVideosInvitation.performClick()
        val invite = AppStart.start(SignInSteps.awaitStarted(VideoInvitationActivity::class.java)) as VideoInvitationActivity
        SignInSteps.await("the users to invite") { AppStart.visibleTexts(invite).contains("Max") }
        // The invite list is found by its id te, and its first visible row is tapped.
        val list = invite.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.te)
        list.getChildAt(0).performClick()
        // One picked user of twenty is shown in the confirm button's text.
        assertEquals("Send invitations (1/20)", invite.binding.tvVideoInviteConfirm.text.toString())
        invite.binding.tvVideoInviteConfirm.performClick()
        // The backend records the invited users' ids under Cleo's id, here just Max.
        SignInSteps.await("the invitation") { QbChatSettingBackend.INVITED[cleo] == listOf(max) }
        assertTrue(invite.binding.tvVideoInviteConfirm.text.isNotEmpty())
    }
}
