/*
 * Signs a new user in, waits for home to open the daily sign-in screen, lays out its seven-day
 * list and taps the first cell, which is day 1. The reward dialog must show x10, the backend
 * balance must be 10 above the value read before sign-in, and day 1 must be in the user's signed
 * days.
 */
package com.lorrebex.qb

import adapters.DailySignAdapter
import com.google.gson.JsonObject
import com.lorrebex.qb.features.dailysign.DailySignInActivity
import com.lorrebex.qb.features.dailysign.DailySignRewardDialog
import harness.AppStart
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
import stubs.backend.qb.QbHomeBackend

/** Daily sign-in: home opens the sign-in week while today is open; tapping today signs it, the reward shows and reaches the balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailySignInTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun todaySignsAndRewards() {
        val id = QbHomeBackend.addUser("ada@example.test", JsonObject().apply { addProperty("nickname", "Ada"); addProperty("gender", 1) })
        // Read before sign-in, so the later comparison counts only the sign-in reward.
        val coins = QbBackend.user(id).coins
        SignInSteps.signedIn("ada@example.test")
        val sign = AppStart.start(SignInSteps.awaitStarted(DailySignInActivity::class.java)) as DailySignInActivity
        SignInSteps.await("the sign-in week") { (sign.binding.rvDailySignIn.adapter?.itemCount ?: 0) == 7 }
        // Measured and laid out by hand at 1000 x 1000 so the list's view holders exist for
        // findViewHolderForAdapterPosition.
        sign.binding.rvDailySignIn.measure(0, 0)
        sign.binding.rvDailySignIn.layout(0, 0, 1000, 1000)
        // day 1 of the week: the first cell is today's
        val today = sign.binding.rvDailySignIn.findViewHolderForAdapterPosition(0) as DailySignAdapter.Holder
        assertEquals("1", today.binding.tvDailySignDayNum.text.toString())
        today.itemView.performClick()
        SignInSteps.await("the reward") { ShadowDialog.getLatestDialog() is DailySignRewardDialog }
        // The dialog's x10 and the 10-coin rise on the backend must agree.
        assertEquals("x10", (ShadowDialog.getLatestDialog() as DailySignRewardDialog).binding.tvRewardNum.text.toString())
        assertEquals(coins + 10, QbBackend.user(id).coins)
        assertTrue(QbBackend.user(id).signedDays.contains(1))
    }
}
