/*
 * Checks the gems store opened from the Me tab, and then the history screen it links to. It runs
 * against the stub backend and the test Billing client. The coin balance read before sign-in is
 * the reference: it stays the same after the unpaid tap and rises by 400 after the paid one. The
 * store list is laid out by hand so its rows exist, and a row is found by Play's price text, not
 * by its position. The test ends with a scripted drag on the history that must load a second page.
 */
package com.lorrebex.qb

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.MyGemsHistoryActivity
import com.lorrebex.qb.features.pay.MyGemsActivity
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
import stubs.backend.qb.QbPayBackend

/**
 * Gems top-up from the Me tab: the server's packs with Play's prices and the balance; Play answers unpaid (the
 * balance stays); with a test's purchase: order, check, the new balance, and the record in the history, whose next
 * page is added at the list's end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GemsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun topUpIsUnpaidUntilPlayHasAPurchase() {
        val pack = "com.lorrebex.qb.gems400"
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails("{\"productId\":\"$pack\",\"type\":\"inapp\",\"price\":\"US$ 9.49\"}")))
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, null)
        val id = QbHomeBackend.addUser("gus@example.test", JsonObject().apply { addProperty("nickname", "Gus"); addProperty("gender", 1) })
        val coins = QbBackend.user(id).coins
        // Two hundred reward records fill the first history page, which the count check near the
        // end relies on.
        repeat(200) { QbPayBackend.record(QbBackend.user(id), "Reward", 1) }
        val home = SignInSteps.signedIn("gus@example.test") as HomeActivity
        SignInSteps.meTab(home).clMyGems.performClick()
        val gems = AppStart.start(SignInSteps.awaitStarted(MyGemsActivity::class.java)) as MyGemsActivity
        SignInSteps.await("the server's packs and the balance") {
            // The stub backend serves five packs, and the balance text must equal the backend's
            // coin count.
            gems.adapter.itemCount == 5 && gems.binding.tvMyGemsNumber.text.toString() == coins.toString()
        }
        val list = gems.binding.rvChargeGems
        // A RecyclerView only creates its child rows when it is measured and laid out, and nothing
        // does that here. A 1000 by 1000 pixel layout gives room for the row searched below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        SignInSteps.await("Play's price") { AppStart.visibleTexts(gems).contains("US$ 9.49") }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_charge_gems_price).text.toString() == "US$ 9.49" }
        row.performClick()
        // The row click must select that row's product, because the buy button uses the selected
        // item.
        assertEquals(pack, gems.adapter.selectedItem()?.productId)

        gems.binding.tvBuyNow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("unpaid: the balance stays", coins, QbBackend.user(id).coins)

        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, listOf(Purchase(
            "{\"orderId\":\"GPA.1\",\"productId\":\"$pack\",\"purchaseToken\":\"play-token-1\",\"acknowledged\":false}", "sig")))
        gems.binding.tvBuyNow.performClick()
        // The pack adds 400 gems, checked on screen first and then on the backend.
        SignInSteps.await("the new balance") { gems.binding.tvMyGemsNumber.text.toString() == (coins + 400).toString() }
        assertEquals(coins + 400, QbBackend.user(id).coins)

        // The history opens from the toolbar's right icon, which is found by its id.
        gems.binding.toolbarGetMoreGems.findViewById<android.view.View>(R.id.iv_right).performClick()
        val history = AppStart.start(SignInSteps.awaitStarted(MyGemsHistoryActivity::class.java)) as MyGemsHistoryActivity
        SignInSteps.await("the record") { AppStart.visibleTexts(history).contains("+400") }
        assertTrue(AppStart.visibleTexts(history).contains("Top-up"))
        // the first page holds 200 records; at the list's end a further drag up adds the next page after it
        val records = history.binding.rvGemsHistory
        assertEquals(200, records.adapter!!.itemCount)
        records.scrollToPosition(199)
        SignInSteps.tick()
        val t = SystemClock.uptimeMillis()
        // Five events at x 100, 20 ms apart: a down at y 300, moves to 280, 200 and 100, and an up
        // at 100. The finger travels 200 pixels up the screen.
        for ((i, y) in listOf(300f, 280f, 200f, 100f, 100f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            history.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100f, y, 0))
        }
        // The tick() inside the condition runs the main looper, so the page load and the adapter
        // update can land between checks.
        SignInSteps.await("the next page") { SignInSteps.tick(); records.adapter!!.itemCount == 202 }
    }
}
