/*
 * Buys a gift pack with coins against the stub backend. The user is given a pack of gift 2 times 3
 * and opens a chat, so the app loads the current pack; then the pack screen is launched directly.
 * After the buy, the coins must drop by the stub's price and the bag must hold the pack's gifts. A
 * ConfirmDialog appears, and dismissing it closes the screen. The stub drops the user's pack entry
 * once it is bought.
 */
package com.lorrebex.qb

import com.lorrebex.qb.features.pay.GiftPackActivity
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.WalletManager
import dialog.ConfirmDialog
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbGiftPackBackend
import stubs.backend.qb.QbHomeBackend

/** The gift pack (opened through its own start(): nothing in the app calls it): bought with coins, its gifts go to the bag. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftPackTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun buyGiftPack() {
        val me = QbHomeBackend.addUser("pia@example.test", SignInSteps.profile("Pia", 1))
        val ava = QbHomeBackend.addUser("ava.pack@example.test", SignInSteps.profile("Ava", 0))
        QbGiftPackBackend.PACKS[me] = java.util.concurrent.ConcurrentHashMap(mapOf(2 to 3))
        val chat = SignInSteps.openChat(SignInSteps.signedIn("pia@example.test"), ava)
        // The pack screen needs GiftRepository's current pack, so the test waits until the chat
        // has loaded it.
        SignInSteps.await("the gift pack") { GiftRepository.getCurrentGiftPack() != null }
        val coins = QbBackend.user(me).coins

        GiftPackActivity.start(chat, null)
        // start() launches from the chat activity, so the intent is taken from that activity's
        // queue of started intents.
        val pack = AppStart.start(shadowOf(chat).nextStartedActivity) as GiftPackActivity
        assertEquals(QbGiftPackBackend.PRICE.toString(), pack.binding.tvPrice.text.toString())
        // "3" is the quantity the stub gave gift 2.
        SignInSteps.await("the pack's gifts") { AppStart.visibleTexts(pack).contains("3") }
        pack.binding.tvBuyNow.performClick()
        SignInSteps.await("the pack bought") { ShadowDialog.getLatestDialog() is ConfirmDialog }
        assertEquals(coins - QbGiftPackBackend.PRICE, QbBackend.user(me).coins)
        SignInSteps.await("the bag") { WalletManager.hasBackpackGift(2, 3) }
        ShadowDialog.getLatestDialog().dismiss()
        SignInSteps.await("closed") { pack.isFinishing }
        assertTrue(QbGiftPackBackend.PACKS[me] == null)
    }
}
