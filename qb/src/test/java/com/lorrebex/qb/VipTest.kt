package com.lorrebex.qb

import com.google.gson.JsonObject
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.my.VipCenterActivity
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/** The Me tab's VIP card opens the VIP centre: what VIP is, its privileges, and Play's subscriptions page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun vipCentre() {
        QbHomeBackend.addUser("vi@example.test", JsonObject().apply { addProperty("nickname", "Vi"); addProperty("gender", 1) })
        val home = SignInSteps.signedIn("vi@example.test") as HomeActivity
        SignInSteps.meTab(home).llVip.performClick()
        val vip = AppStart.start(SignInSteps.awaitStarted(VipCenterActivity::class.java)) as VipCenterActivity
        assertEquals("VIP", vip.binding.tvVipDescTitle.text.toString())
        assertEquals(3, vip.binding.rvVipCenter.adapter!!.itemCount)
        vip.binding.tvSubscriptBtn.performClick()
        val store = shadowOf(vip).nextStartedActivity
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
    }
}
