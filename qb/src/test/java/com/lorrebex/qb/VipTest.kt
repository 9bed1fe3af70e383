package com.lorrebex.qb

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import android.app.AlertDialog
import com.lorrebex.qb.features.chat.ChoiceDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.VipCenterActivity
import com.lorrebex.qb.features.pay.MyGemsActivity
import com.lorrebex.qb.features.subs.SubsVipExperienceActivity
import com.lorrebex.qb.features.subs.SubsVipExperienceStayActivity
import com.lorrebex.qb.manager.ConfigManager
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
import stubs.backend.qb.QbSubsBackend

/**
 * The chat's choice at the day's message limit (gems or VIP) and the Me tab's VIP card: without VIP each offers the
 * subscription, which Play answers unpaid; back or declining opens the stay page, where a test's purchase is ordered, checked
 * and turns VIP on; then the card opens the VIP centre: what VIP is, its privileges, and Play's subscriptions page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun subscribeThenVipCentre() {
        val plan = "com.lorrebex.qb.vip_month"
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails("{\"productId\":\"$plan\",\"type\":\"subs\",\"price\":\"US$ 7.99\"}")))
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS, null)
        val id = QbHomeBackend.addUser("vi@example.test", SignInSteps.profile("Vi"))
        val ava = QbHomeBackend.addUser("ava.vip@example.test", SignInSteps.profile("Ava", 0))
        val home = SignInSteps.signedIn("vi@example.test") as HomeActivity
        // a man without VIP sends texts up to the day's limit (lowered to 2): each send from then on offers gems or VIP
        val chat = SignInSteps.openChat(home, ava)
        val limit = ConfigManager.dailySendLimit
        ConfigManager.dailySendLimit = 2
        try {
            SignInSteps.sendText(chat, "Hi Ava")
            SignInSteps.sendText(chat, "How are you?")
            choice().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            SignInSteps.awaitStarted(MyGemsActivity::class.java)
            SignInSteps.sendText(chat, "Are you there?")
            choice().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        } finally {
            ConfigManager.dailySendLimit = limit
        }
        assertEquals("subscribe offers the subscription", "chat", SignInSteps.awaitStarted(SubsVipExperienceActivity::class.java).getStringExtra("from"))
        SignInSteps.meTab(home).llVip.performClick()
        val offer = AppStart.start(SignInSteps.awaitStarted(SubsVipExperienceActivity::class.java)) as SubsVipExperienceActivity
        offer.binding.tvOk.performClick()
        SignInSteps.idle()
        Thread.sleep(300)
        SignInSteps.idle()
        assertFalse("unpaid: no VIP", QbSubsBackend.isVip(id))

        // back, like declining, opens the stay page and keeps the offer open beneath it
        offer.onBackPressed()
        SignInSteps.awaitStarted(SubsVipExperienceStayActivity::class.java)
        assertFalse(offer.isFinishing)
        offer.binding.tvCancel.performClick()
        val stay = AppStart.start(SignInSteps.awaitStarted(SubsVipExperienceStayActivity::class.java)) as SubsVipExperienceStayActivity
        assertEquals("Chat with anyone, as much as you like", stay.binding.tvSubsDes.text.toString())
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS, listOf(Purchase(
            "{\"orderId\":\"GPA.9\",\"productId\":\"$plan\",\"purchaseToken\":\"play-subs-1\",\"acknowledged\":false}", "sig")))
        stay.binding.tvOk.performClick()
        SignInSteps.await("VIP on") { stay.isFinishing && LoginUserManager.isVip() }
        assertEquals(true, QbSubsBackend.isVip(id))

        SignInSteps.meTab(home).llVip.performClick()
        val vip = AppStart.start(SignInSteps.awaitStarted(VipCenterActivity::class.java)) as VipCenterActivity
        assertEquals("VIP", vip.binding.tvVipDescTitle.text.toString())
        assertEquals(3, vip.binding.rvVipCenter.adapter!!.itemCount)
        vip.binding.tvSubscriptBtn.performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(vip).nextStartedActivity.dataString)
    }

    private fun choice(): ChoiceDialog {
        SignInSteps.await("the day's limit offers gems or VIP") { (ShadowDialog.getLatestDialog() as? ChoiceDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as ChoiceDialog
    }
}
