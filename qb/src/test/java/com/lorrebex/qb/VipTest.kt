package com.lorrebex.qb

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import android.app.AlertDialog
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.chat.ChoiceDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.VipCenterActivity
import com.lorrebex.qb.features.subs.SubsVipExperienceActivity
import com.lorrebex.qb.features.subs.SubsVipExperienceStayActivity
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
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbSubsBackend

/**
 * The chat's out-of-coins choice and the Me tab's VIP card: without VIP each offers the subscription, which Play
 * answers unpaid; declining opens the stay page, where a test's purchase is ordered, checked and turns VIP on; then
 * the card opens the VIP centre: what VIP is, its privileges, and Play's subscriptions page.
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
        // the chat's out-of-coins choice (nothing in the app shows ChoiceDialog: built here with the chat's listener)
        val chat = SignInSteps.openChat(home, ava)
        lateinit var listener: ChoiceDialog.Listener
        val choice = ChoiceDialog(chat, object : ChoiceDialog.Listener {
            override fun onRechargeSelected() = listener.onRechargeSelected()
            override fun onSubscribeSelected() = listener.onSubscribeSelected()
        })
        listener = ChatToUserActivity.ChoiceDialogListener(choice, chat)
        choice.show()
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals("subscribe offers the subscription", "chat", SignInSteps.awaitStarted(SubsVipExperienceActivity::class.java).getStringExtra("from"))
        SignInSteps.meTab(home).llVip.performClick()
        val offer = AppStart.start(SignInSteps.awaitStarted(SubsVipExperienceActivity::class.java)) as SubsVipExperienceActivity
        offer.binding.tvOk.performClick()
        SignInSteps.idle()
        Thread.sleep(300)
        SignInSteps.idle()
        assertFalse("unpaid: no VIP", QbSubsBackend.isVip(id))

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
}
