/*
 * Feeds a gift broadcast to the app's FCM service in the form a real push arrives in, then checks
 * both results. The recommend tab's banner must turn visible, with a line naming the sender, the
 * receiver and the quantity. The global Room database must hold one record of the broadcast. The
 * banner view is looked up once while it is still hidden, and the same instance is polled
 * afterwards.
 */
package com.lorrebex.qb

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.google.firebase.messaging.FirebaseMessagingService
import com.lorrebex.gp.FcmPushService
import com.lorrebex.qb.database.GlobalDatabase
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/** The gift broadcast: a pushed broadcast (event 206) is kept in the global database and shown on the recommend tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftBroadcastTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun broadcastKeptAndShown() {
        QbHomeBackend.addUser("bea@example.test", SignInSteps.profile("Bea", 0))
        val home = SignInSteps.signedIn("bea@example.test") as HomeActivity
        home.selectTab(0)
        SignInSteps.await("the recommend tab") { home.supportFragmentManager.fragments.any { it is RecommendFragment && it.view != null } }
        val view = home.supportFragmentManager.fragments.first { it is RecommendFragment }.requireView().findViewById<View>(R.id.gift_broadcast)
        // The banner is hidden before the push, which shows it is the push that reveals it and not
        // sign-in.
        assertEquals(View.GONE, view.visibility)

        val attach = "{\"senderId\":7,\"senderName\":\"Ben\",\"receiverId\":8,\"receiverName\":\"Ava\",\"giftId\":1,\"quantity\":3}"
        val push = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("event", "206").putExtra("attach_info", attach)
        // startCommand(0, 1) gives the service this intent as its first start, with no flags.
        Robolectric.buildService(FcmPushService::class.java, push).create().startCommand(0, 1)
        SignInSteps.await("the broadcast on the recommend tab") { view.visibility == View.VISIBLE }
        val text = view.findViewById<ViewFlipper>(R.id.viewFlipper).getChildAt(0).findViewById<TextView>(R.id.tvText).text.toString()
        // Only the start and the end of the line are fixed; the text between them is not checked.
        // The line itself is the failure message.
        assertTrue(text, text.startsWith("Ben sent Ava") && text.endsWith("x3"))

        // Room reads off the main thread
        val kept = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<com.lorrebex.libs.net.GiftBroadcast>> {
            GlobalDatabase.getInstanceOrCreate().getAdDao().getLatest(5)
        }.get()
        // Exactly one broadcast must be kept, with the pushed sender, receiver and quantity.
        assertEquals(listOf("Ben" to "Ava"), kept.map { it.senderName to it.receiverName })
        assertEquals(3, kept[0].quantity)
    }
}
