/*
 * Walks the level and dress-up screens with a buyer, Ada, who has received a gift and holds a VIP
 * subscription, and checks both the screens and the stub backend's records. From the Me tab the
 * level screen opens, then the XP records; the level screen stays open and its head wear link
 * leads to the user's decorations and on to the store. The store's grid is reached through two
 * nested RecyclerViews and laid out inside the await until both items are present. Purchases go
 * through BuyDialog and then ConfirmDialog, and coins on QbBackend are checked after each to show
 * what was charged.
 */
package com.lorrebex.qb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.decoration.DressStoreActivity
import com.lorrebex.qb.features.decoration.MyDressActivity
import com.lorrebex.qb.features.decoration.dialog.BuyDialog
import com.lorrebex.qb.features.decoration.dialog.ConfirmDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.me.MeFragment
import com.lorrebex.qb.features.my.MyLevelActivity
import com.lorrebex.qb.features.my.MyXpRecordsActivity
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbGrowthBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbSubsBackend

/**
 * Level and dress-up, signed in: the Me tab's level shows the XP that gifts earned and the rules; the XP records list
 * them; from the level's head wear to my decorations and the store: the VIP-only head wear is refused once her VIP
 * has ended; paying with points is refused (too few), paying with gems buys the head wear, and wearing it reaches the
 * server and the user's profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LevelDressTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun levelXpAndDressUp() {
        val ada = QbHomeBackend.addUser("ada@example.test", SignInSteps.profile("Ada", 1))
        val bob = QbHomeBackend.addUser("bob@example.test", SignInSteps.profile("Bob", 0))
        // Bob's gift of 130 is what the level screen is expected to show as 130 XP.
        QbGrowthBackend.gift(bob, ada, 130)
        QbSubsBackend.subscribe(QbBackend.user(ada), "com.lorrebex.qb.vip_month")
        val home = SignInSteps.signedIn("ada@example.test") as HomeActivity
        // Tab index 4 is the Me tab, as the await on MeFragment below confirms.
        home.selectTab(4)
        SignInSteps.await("the Me tab") { home.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        (home.supportFragmentManager.fragments.first { it is MeFragment } as MeFragment).binding!!.itemLevel.performClick()
        val level = AppStart.start(SignInSteps.awaitStarted(MyLevelActivity::class.java)) as MyLevelActivity
        SignInSteps.await("the level") { level.binding.tvLevelXp.text.toString() == "130/200 XP" }
        // The progress is the XP share of the level: 130 of 200 is 65 percent.
        assertEquals(65, level.binding.progressLevelXp.progress)
        assertEquals("the server's level", level.getString(R.string.level_current, "1"), level.binding.tvLevelSelf.text.toString())
        // a woman's rules leave out the message rule
        SignInSteps.await("the rules") { level.binding.rvHowUpgrade.adapter?.itemCount == 5 }
        AppStart.report(level, File("target/level-qb.png"))

        // The toolbar's right icon opens the XP records, where the single gift is expected as one
        // row.
        level.binding.toolbarMyLevel.binding.ivRight.performClick()
        val records = AppStart.start(SignInSteps.awaitStarted(MyXpRecordsActivity::class.java)) as MyXpRecordsActivity
        SignInSteps.await("the XP records") { records.adapter.itemCount == 1 }

        // The level screen is still alive after the records screen started, so its head wear link
        // is clicked directly.
        level.binding.tvLevelChangeHeadWear.performClick()
        val mine = AppStart.start(SignInSteps.awaitStarted(MyDressActivity::class.java)) as MyDressActivity
        mine.binding.svGotoStore.performClick()
        val store = AppStart.start(SignInSteps.awaitStarted(DressStoreActivity::class.java)) as DressStoreActivity
        val grid = SignInSteps.run {
            var page: RecyclerView? = null
            await("the store's head wear") {
                // The store's view pager holds a RecyclerView whose first item view is itself the
                // RecyclerView grid of head wear; it may not exist yet, hence the safe casts.
                page = ((store.binding.vpStoreItems.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as? RecyclerView)
                // The grid is laid out on each check so its rows become child views that
                // childCount can see.
                page?.let { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
                (page?.childCount ?: 0) == 2
            }
            page!!
        }
        // her VIP ends while the store is open: the VIP-only head wear is refused
        grid.getChildAt(1).performClick()
        // Item 1 is the VIP-only head wear; its buy dialog is opened while Ada is still VIP.
        store.binding.tvStoreBtnBuy.performClick()
        // Her VIP is ended after the dialog opened and before the purchase is confirmed, so the
        // refusal comes only when buying.
        QbSubsBackend.end(ada)
        val vipOnly = ShadowDialog.getLatestDialog() as BuyDialog
        vipOnly.binding.tvBtnBuyDecoration.performClick()
        SignInSteps.await("VIP only") { ShadowToast.getTextOfLatestToast() == store.getString(R.string.dressError8898) }
        // Coins unchanged show the refused purchase charged nothing.
        assertEquals(QbBackend.START_COINS, QbBackend.user(ada).coins)
        vipOnly.dismiss()
        // Item 0 is the head wear open to everyone; selecting it keeps the buy button shown.
        grid.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, store.binding.tvStoreBtnBuy.visibility)
        store.binding.tvStoreBtnBuy.performClick()
        val buy = ShadowDialog.getLatestDialog() as BuyDialog
        // With one click of tvChangeBuyWay the purchase is refused for too few points; a second
        // click gives a purchase that succeeds, so the test expects the clicks to switch between
        // the two ways of paying.
        buy.binding.tvChangeBuyWay.performClick()
        buy.binding.tvBtnBuyDecoration.performClick()
        SignInSteps.await("too few points") { ShadowToast.getTextOfLatestToast() == store.getString(R.string.integralNotEnough) }
        buy.binding.tvChangeBuyWay.performClick()
        buy.binding.tvBtnBuyDecoration.performClick()
        SignInSteps.await("the wear question") { ShadowDialog.getLatestDialog() is ConfirmDialog }
        // The purchase with gems took 50 from her starting coins, and only then is the question of
        // wearing it asked.
        assertEquals(QbBackend.START_COINS - 50, QbBackend.user(ada).coins)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tBtnWearConfirm.performClick()
        // Confirming the wear updates the signed-in user's pendant, which is awaited before the
        // server's record is read.
        SignInSteps.await("the head wear worn") { LoginUserManager.pendant == "headwear-1" }
        assertEquals("headwear-1", QbGrowthBackend.worn(ada, 0))
    }
}
