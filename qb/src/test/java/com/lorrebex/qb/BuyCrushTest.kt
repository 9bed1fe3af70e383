/*
 * Signs in, waits until the server's goods list is loaded, and gives the BillingClient one
 * product's details and, at first, no purchases. The test starts the sheet itself and clicks buy
 * twice. The first click finds no purchase, so the coin balance read from the backend must stay
 * unchanged. Before the second click a purchase is set for the same product id, so the sheet
 * closes and the balance rises.
 */
package com.lorrebex.qb

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.recommend.BuyCrushActivity
import com.lorrebex.qb.manager.PayInManager
import harness.AppStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/**
 * The crush sheet (nothing in the program opens it, so the test does, from home): three packs with the middle one
 * chosen; Play answers unpaid (the balance stays); with a test's purchase the chosen pack is bought and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyCrushTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun crushPackIsUnpaidUntilPlayHasAPurchase() {
        val id = QbHomeBackend.addUser("cora@example.test", JsonObject().apply { addProperty("nickname", "Cora"); addProperty("gender", 1) })
        val home = SignInSteps.signedIn("cora@example.test")
        // Index 1 of the server's list is the middle pack; the test waits until that id is loaded,
        // so the product set below matches the chosen pack.
        SignInSteps.await("the server's packs") { PayInManager.getQuickTextGoods().getIds()[1] == "com.lorrebex.qb.gems400" }
        val pack = "com.lorrebex.qb.gems400"
        // The billing client is given details for the same product id so that it can quote a price
        // for the middle pack.
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails("{\"productId\":\"$pack\",\"type\":\"inapp\",\"price\":\"US$ 4.49\"}")))
        // With null INAPP purchases, the first buy finds nothing paid.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, null)
        // This balance is read before any buy, as the baseline for both coin assertions.
        val coins = QbBackend.user(id).coins
        home.startActivity(Intent(home, BuyCrushActivity::class.java))
        val sheet = AppStart.start(SignInSteps.awaitStarted(BuyCrushActivity::class.java)) as BuyCrushActivity
        val binding = sheet.binding
        assertTrue("the middle pack is chosen", binding.flItem2.isSelected)
        // Idling the main looper for a second lets work posted while the sheet starts run before
        // buy is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        binding.tvBuy.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("unpaid: the balance stays", coins, QbBackend.user(id).coins)
        assertTrue(!sheet.isFinishing)

        // The purchase carries the pack's product id, a token and acknowledged false, so the
        // second buy treats the pack as freshly bought.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, listOf(Purchase(
            "{\"orderId\":\"GPA.7\",\"productId\":\"$pack\",\"purchaseToken\":\"play-token-7\",\"acknowledged\":false}", "sig")))
        binding.tvBuy.performClick()
        // The test waits for the sheet to finish rather than idling for a fixed time, because the
        // purchase path may take several looper passes.
        SignInSteps.await("the pack bought and the sheet closed") { sheet.isFinishing }
        assertTrue("the pack's gems", QbBackend.user(id).coins > coins)
    }
}
