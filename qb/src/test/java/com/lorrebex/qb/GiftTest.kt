/*
 * Runs the gift panel inside a connected video call. The user calls Ava, the stub answers, and the
 * video screen opens the panel for a result. A paid send must cost 10 coins and return gift id 1
 * with result code 200. It must also put a custom gift message into the IM history with Ava. The
 * bag part holds the reply to the bag reload, fills the bag on the stub, then releases that reply
 * late; the stale answer must not wipe the newer bag.
 */
package com.lorrebex.qb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorrebex.qb.features.rtc.gift.SendGiftActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.lorrebex.qb.manager.WalletManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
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
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbGiftBackend
import stubs.backend.qb.QbHomeBackend

/** Gifts: the gift panel in a video call (the server's tabs and gifts, a gift paid with coins, the peer's gift message, a gift from the bag). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun giftInVideoCall() {
        val me = QbHomeBackend.addUser("gil@example.test", SignInSteps.profile("Gil", 1))
        val ava = QbHomeBackend.addUser("ava.gift@example.test", SignInSteps.profile("Ava", 0))
        val chat = SignInSteps.openChat(SignInSteps.signedIn("gil@example.test"), ava)
        SignInSteps.call(chat)
        // The waiting screen is started first; only the answer below leads on to the video screen.
        AppStart.start(awaitStarted(RtcWaitingActivity::class.java))
        QbCallBackend.answer(ava, true)
        val video = AppStart.start(awaitStarted(RtcVideoActivity::class.java)) as RtcVideoActivity
        val coins = QbBackend.user(me).coins

        // the call's gift button opens the gift panel on the server's first tab, its first gift chosen
        video.binding.ivGift.performClick()
        // The panel is started for a result, so its intent is taken from the video screen's own
        // queue, not the application's.
        val asked = shadowOf(video).nextStartedActivityForResult
        assertEquals(SendGiftActivity::class.java.name, asked.intent.component!!.className)
        val panel = AppStart.start(asked.intent) as SendGiftActivity
        val gifts = panel.binding.flGiftLayoutContainer
        SignInSteps.await("the balance") { gifts.tvGiftDiamondBottom.text.toString() == coins.toString() }
        // The panel opens with the first gift chosen and a count of one.
        assertEquals("x1", gifts.tvGiftSum.text.toString())

        // send: the Rose's price is paid, and Ava gets the gift message (the chat's gift, customType 2); the bag reload
        // that follows answers late (a slow network)
        val late = SignInSteps.holdReply("/api/bag/list")
        // Running the looper lets the panel finish loading before the send button is pressed.
        tick()
        gifts.tvGiftSend.performClick()
        SignInSteps.await("the sent gift") { panel.isFinishing }
        assertEquals(coins - 10, QbBackend.user(me).coins)
        val result = shadowOf(panel).resultIntent
        assertEquals(200, shadowOf(panel).resultCode)
        assertEquals(200, result.getIntExtra("result_code", 0))
        assertEquals(1, result.getIntExtra("gift_id", 0))
        var sent = emptyList<String>()
        // The callback may run later; SignInSteps.idle below runs the pending work, so sent is
        // filled before the check.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(ava.toString(), 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                sent = list.mapNotNull { it.customElem?.data?.let { d -> String(d) } }
            }

            override fun onError(code: Int, desc: String?) {}
        })
        SignInSteps.idle()
        // The message must carry customType 2, gift id 1 and count 1. The whole list is printed on
        // failure.
        assertTrue(sent.toString(), sent.any { it.contains("\"customType\":2") && it.contains("\"giftId\":1") && it.contains("\"giftCount\":1") })
        assertTrue(result.getStringExtra("gift_message_id")!!.isNotEmpty())
        SignInSteps.await("the new balance") { WalletManager.getBalance().toInt() == coins - 10 }

        // two Hearts in the bag: the bag tab lists them, and the older reload's late answer doesn't take them away;
        // sending one takes it from the bag, not the coins
        SignInSteps.awaitHeld("/api/bag/list")
        // Gift id 2 with a count of 2, the same pair that hasBackpackGift(2, 2) checks below.
        QbGiftBackend.BAGS[me] = java.util.concurrent.ConcurrentHashMap(mapOf(2 to 2))
        tick()
        video.binding.ivGift.performClick()
        val bagPanel = AppStart.start(shadowOf(video).nextStartedActivityForResult.intent) as SendGiftActivity
        SignInSteps.await("the bag") { WalletManager.hasBackpackGift(2, 2) }
        // The held reply is released only now, which makes it older than the bag load the new
        // panel just did.
        SignInSteps.lateReply(late)
        assertTrue(WalletManager.hasBackpackGift(2, 2))
        // Switches the panel to the bag tab before sending.
        bagPanel.binding.flGiftLayoutContainer.flGiftBag.performClick()
        tick()
        bagPanel.binding.flGiftLayoutContainer.tvGiftSend.performClick()
        SignInSteps.await("the bag gift sent") { bagPanel.isFinishing }
        assertEquals(2, shadowOf(bagPanel).resultIntent.getIntExtra("gift_id", 0))
        // One of the two gifts is left in the bag, and the coins are still what they were after
        // the first send.
        assertEquals(1, QbGiftBackend.BAGS[me]!![2])
        assertEquals(coins - 10, QbBackend.user(me).coins)
    }

    /**
     * Advances the main looper's clock by one second and runs everything posted within that
     * second.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Lets the call run (a second at a time) until it starts [screen]. */
    private fun awaitStarted(screen: Class<out Activity>): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var next: Intent? = null
        SignInSteps.await("${screen.simpleName} started") {
            tick()
            // nextStartedActivity removes each intent it returns, so starts of other screens are
            // dropped along the way.
            next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name }
            next != null
        }
        // This is never null here, because await only returns once the condition has held.
        return next!!
    }
}
