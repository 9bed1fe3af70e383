/*
 * Drives the first top-up offer end to end against the stub backend and the test Billing client. A
 * new user sees the offer on the Me tab and opens its screen. A tap on buy while Play holds no
 * purchase leaves the backend's coins unchanged. A tap after a purchase is set adds 239 coins. The
 * Billing test data is set before sign-in, and the coin balance read up front is the reference for
 * both taps.
 */
package com.lorrebex.qb

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.pay.FirstChargeGemsActivity
import harness.AppStart
import java.time.Duration
import org.junit.Assert.assertEquals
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
 * The Me tab offers a user who never bought it the first top-up (the one-time offer): its gems and prices; Play
 * answers unpaid; bought with a test's purchase, it is credited and offered no more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstChargeTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun firstTopUpOnce() {
        val offer = "com.lorrebex.qb.one_time_offer"
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails("{\"productId\":\"$offer\",\"type\":\"inapp\",\"price\":\"US$ 5.99\"}")))
        // A null purchase list is what makes the first tap below come back unpaid.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, null)
        val id = QbHomeBackend.addUser("fc@example.test", SignInSteps.profile("Fay"))
        val coins = QbBackend.user(id).coins
        val home = SignInSteps.signedIn("fc@example.test") as HomeActivity
        val me = SignInSteps.meTab(home)
        SignInSteps.await("the offer on the Me tab") { me.flFirstTopUp.visibility == View.VISIBLE }
        me.flFirstTopUp.performClick()
        val first = AppStart.start(SignInSteps.awaitStarted(FirstChargeGemsActivity::class.java)) as FirstChargeGemsActivity
        // The gem count shown must equal the 239 credited at the end. The prices are expected in
        // this form, not in Play's "US$ 5.99" with its space.
        assertEquals("239", first.binding.tvGemsNumber.text.toString())
        assertEquals("US$9.99", first.binding.tvOriginPrice.text.toString())
        assertEquals("$5.99", first.binding.tvPrice.text.toString())

        first.binding.btnGoPurchase.performClick()
        // Advancing the main looper's clock by one second lets the purchase attempt finish before
        // the balance is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("unpaid: the balance stays", coins, QbBackend.user(id).coins)

        // It carries the offer's product id, so the second tap on the same button finds a purchase
        // for this product.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, listOf(Purchase(
            "{\"orderId\":\"GPA.7\",\"productId\":\"$offer\",\"purchaseToken\":\"play-first-1\",\"acknowledged\":false}", "sig")))
        first.binding.btnGoPurchase.performClick()
        SignInSteps.await("credited, the offer closes") { first.isFinishing }
        assertEquals(coins + 239, QbBackend.user(id).coins)
        // This is the Me fragment already on screen, so the offer must be hidden on it, not only
        // on a fresh tab.
        SignInSteps.await("offered no more") { me.flFirstTopUp.visibility == View.GONE }
    }
}
