/*
 * Runs one video call through every path that opens the gems sheet and counts how many times the
 * sheet is left unbought. The fixture is seeded on the stub backend, and purchases are faked
 * through the billing client's test hooks. The sheet is opened in three ways: the coin button, the
 * gift screen's balance and a gift send. The sheet() and close() helpers build each sheet from the
 * intent the app started and then take it down. Order matters throughout. The fifth unbought sheet
 * triggers the group offer. A purchase must be registered before the second buy tap. The low-price
 * offer must be loaded before the coin button is tapped again.
 */
package com.lorrebex.qb

import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.pay.LowPriceRechargeActivity
import com.lorrebex.qb.features.pay.MyGemsActivity
import com.lorrebex.qb.features.pay.MyGemsDialogActivity
import com.lorrebex.qb.features.pay.StayBuyGemsActivity
import com.lorrebex.qb.features.rtc.gift.SendGiftActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.lorrebex.qb.manager.PayInManager
import dialog.NewUserGiftDialog
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbPayBackend

/**
 * The gems sheet in a video call, with 9 coins: from the coin button, the gift screen's recharge and a gift the coins
 * can't pay; left unbought for the fifth time it gives way to the group offer (`StayBuyGemsActivity`), unpaid, then
 * bought with a test's purchase; the low-price offer then opens in place of the sheet. The gems page's bonus badge
 * shows the new user's gift.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RechargeTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun sheetOffersAndBonus() {
        val me = QbHomeBackend.addUser("kai@example.test", SignInSteps.profile("Kai", 1))
        val ava = QbHomeBackend.addUser("ava.pay@example.test", SignInSteps.profile("Ava", 0))
        // The balance starts at 9 so the gift send cannot be paid from it. That same 9 is the base
        // for the later check of 309 after the 300-diamond group offer is bought.
        QbBackend.user(me).coins = 9
        QbCallBackend.price(ava, 0)
        val rewards = JsonArray().apply { add(JsonObject().apply { addProperty("type", "diamond"); addProperty("amount", 300) }) }
        // Offer 1 carries one reward row worth 300 diamonds, so the offer screen lists a single
        // item and a paid purchase adds 300 coins.
        QbPayBackend.offer(1, "group_offer", 300, 4.99f, JsonObject().apply { add("rewards", rewards); addProperty("originPrice", 9.99f) })
        QbPayBackend.BONUSES[me] = JsonObject().apply { addProperty("title", "Welcome gift"); addProperty("gems", 50); addProperty("content", "For your first week") }
        // The SKU details supply the price string that the offer screen shows. That string is why
        // the later assertion expects "US$ 4.99" and not the offer's float.
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails("{\"productId\":\"com.lorrebex.qb.group_offer\",\"type\":\"inapp\",\"price\":\"US$ 4.99\"}")))
        // With no purchases registered, the first buy tap on the offer screen cannot complete and
        // the coins stay at 9.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, null)

        val home = SignInSteps.signedIn("kai@example.test") as HomeActivity
        SignInSteps.call(SignInSteps.openChat(home, ava))
        // The caller first lands on the waiting screen; the video screen is only awaited after the
        // callee's answer is set on the stub.
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))
        QbCallBackend.answer(ava, true)
        val video = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java)) as RtcVideoActivity

        // the coin button: the sheet with the balance, left without buying
        video.binding.llDiamond.performClick()
        // First sheet left unbought; the count of unbought sheets starts here.
        val first = sheet()
        assertEquals("9", first.get().binding.tvMyGemsNum.text.toString())
        close(first)

        // the gift screen: its recharge, then a gift the coins can't pay
        SignInSteps.tick()
        video.binding.ivGift.performClick()
        val panel = AppStart.start(SignInSteps.awaitStarted(SendGiftActivity::class.java)) as SendGiftActivity
        // The gift panel's balance loads asynchronously, so the test waits for "9" before tapping
        // it.
        SignInSteps.await("the balance") { panel.binding.flGiftLayoutContainer.tvGiftDiamondBottom.text.toString() == "9" }
        panel.binding.flGiftLayoutContainer.tvGiftDiamondBottom.performClick()
        // Second unbought sheet, opened from the gift screen's balance.
        close(sheet())
        SignInSteps.tick()
        panel.binding.flGiftLayoutContainer.tvGiftSend.performClick()
        // Third unbought sheet, opened because the gift send costs more than the 9 coins.
        close(sheet())

        // the fifth sheet left unbought: the group offer, unpaid, then bought
        repeat(2) {
            SignInSteps.tick()
            video.binding.llDiamond.performClick()
            close(sheet())
        }
        val stay = AppStart.start(SignInSteps.awaitStarted(StayBuyGemsActivity::class.java)) as StayBuyGemsActivity
        // One row, from the single reward in offer 1's rewards array.
        assertEquals(1, stay.binding.recyclerView.adapter!!.itemCount)
        assertEquals("US$ 4.99", stay.binding.tvPrice.text.toString())
        stay.binding.tvBuy.performClick()
        SignInSteps.tick()
        // The first buy tap found no purchase, so the balance is unchanged.
        assertEquals(9, QbBackend.user(me).coins)
        // Offer 5, worth 70 gems, is put on sale before the purchase completes; the low-price
        // screen later shows its 70.
        QbPayBackend.offer(5, "low_price", 70, 0.99f, null)
        // The purchase is marked unacknowledged, and its product matches the SKU registered above;
        // the second buy tap picks it up.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, listOf(Purchase(
            "{\"orderId\":\"GPA.7\",\"productId\":\"com.lorrebex.qb.group_offer\",\"purchaseToken\":\"play-token-7\",\"acknowledged\":false}", "sig")))
        stay.binding.tvBuy.performClick()
        // The paid offer adds its 300 diamonds to the 9 coins: 9 + 300 = 309.
        SignInSteps.await("the offer paid") { QbBackend.user(me).coins == 309 }

        // with the low-price offer on sale, the coin button opens it in place of the sheet
        SignInSteps.await("the low-price offer loaded") { PayInManager.instance.shouldShowBuyGroup() }
        SignInSteps.tick()
        video.binding.llDiamond.performClick()
        val low = AppStart.start(SignInSteps.awaitStarted(LowPriceRechargeActivity::class.java)) as LowPriceRechargeActivity
        assertEquals("70", low.binding.tvGemsNumber.text.toString())

        // the gems page's bonus badge: the new user's gift
        SignInSteps.meTab(home).clMyGems.performClick()
        val gems = AppStart.start(SignInSteps.awaitStarted(MyGemsActivity::class.java)) as MyGemsActivity
        gems.binding.ivGemsBonus.performClick()
        val gift = ShadowDialog.getLatestDialog() as NewUserGiftDialog
        // The dialog's content has its texts as direct children: the title first, then the gems
        // with a plus sign, so 50 shows as "+50".
        val texts = gift.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Welcome gift", (texts.getChildAt(0) as TextView).text.toString())
        assertEquals("+50", (texts.getChildAt(1) as TextView).text.toString())
    }

    /** The gems sheet the app just started. */
    private fun sheet() = Robolectric.buildActivity(MyGemsDialogActivity::class.java, SignInSteps.awaitStarted(MyGemsDialogActivity::class.java)).setup()

    /** Leaves the sheet without buying (a tap beside it). */
    private fun close(sheet: org.robolectric.android.controller.ActivityController<MyGemsDialogActivity>) {
        // A tap on the root counts as leaving without buying. The explicit pause, stop and destroy
        // then end the activity, and idle lets pending work run before the next step.
        sheet.get().binding.root.performClick()
        sheet.pause().stop().destroy()
        SignInSteps.idle()
    }
}
