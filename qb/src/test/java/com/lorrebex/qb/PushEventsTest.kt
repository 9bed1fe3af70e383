/*
 * Delivers FCM pushes to the app's messaging service while signed in on home, and checks the
 * effects in order. The effects are: block-list state, account data refreshed from the server, the
 * Settings feedback mark, notifications muted until their options are turned on, where each
 * notification's tap lands, queued dialogs, and the ad popup after the daily reward. Notification
 * counts are cumulative, so each assertion counts every notification posted since sign-in. Order
 * matters: the held card reload is started before the server's cards change and released
 * afterward, and the sign-in week captured at start is only opened at the end.
 */
package com.lorrebex.qb

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.lorrebex.libs.net.DressItem
import com.google.firebase.messaging.FirebaseMessagingService
import com.lorrebex.gp.FcmPushService
import com.lorrebex.qb.datasource.BlockDataSource
import adapters.DailySignAdapter
import com.lorrebex.qb.features.dailysign.DailySignInActivity
import com.lorrebex.qb.features.dailysign.DailySignRewardDialog
import com.lorrebex.qb.features.home.AdPopupDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.settings.PushNotificationsActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.features.subs.SubscribeDialog
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.WalletManager
import com.google.gson.JsonObject
import dialog.ConfirmDialog
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbChatUnlockBackend
import stubs.backend.qb.QbHomeBackend

/**
 * Pushes as FCM delivers them, signed in on home: the silent events (block list 2 and 219, match 101 shown only off
 * the chat and the Message tab, verification 112, chat cards 208, profile 215, feedback reply 217, level 229); the
 * mute options 2, 4, 5 and 6; the notifications' taps (Message tab, Me tab); the dialogs of 212, 220 and 213; the ad
 * popup (position 5) after the daily sign-in reward, whose tap opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushEventsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun eventsTapsAndDialogs() {
        val id = QbHomeBackend.addUser("rosa@example.test", SignInSteps.profile("Rosa"))
        val peer = QbHomeBackend.addUser("ugo@example.test", SignInSteps.profile("Ugo", gender = 0))
        val home = SignInSteps.signedIn("rosa@example.test") as HomeActivity
        val week = SignInSteps.awaitStarted(DailySignInActivity::class.java) // home opens the sign-in week, once a day
        // The shadow manager keeps every posted notification, so the counts below grow across the
        // whole test.
        val shown = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // the block list: one user blocked (2), then the server's whole list (219), then a match unblocks (101)
        push("""{"event":"2","user_id":"55"}""")
        assertTrue(BlockDataSource.getRecord("55").isBlocked())
        push("""{"event":"219","user_ids":[56,57]}""")
        // Event 219 replaces the list instead of adding to it: 55, blocked before, is no longer
        // blocked, and 56 now is.
        assertFalse(BlockDataSource.getRecord("55").isBlocked())
        assertTrue(BlockDataSource.getRecord("56").isBlocked())
        push("""{"event":"101","user_id":"56"}""", "It's a match")
        assertFalse(BlockDataSource.getRecord("56").isBlocked())
        // The first match posted the only notification so far; the two matches below, on the
        // Message tab and then in the chat, must leave the count at 1.
        assertEquals(1, shown.allNotifications.size)
        home.selectTab(3)
        push("""{"event":"101","user_id":"57"}""", "It's a match")
        // The card list reply is held before the chat opens, so the chat's own reload stays
        // pending until lateReply releases it after the cards change.
        val late = SignInSteps.holdReply("/api/card/list")
        SignInSteps.openChat(home, peer)
        push("""{"event":"101","user_id":"57"}""", "It's a match")
        assertEquals(1, shown.allNotifications.size)

        // verification result, profile, level and chat cards from the server; the chat's own card reload, read before
        // the cards changed, answers late (a slow network) and doesn't undo them
        SignInSteps.awaitHeld("/api/card/list")
        push("""{"event":"112","user_id":"$id","authenticate_state":"1"}""")
        assertEquals(1, LoginUserManager.authState)
        // These values change only on the stub server; pushes 215, 229 and 208 are what must get
        // the app to fetch them again.
        QbBackend.user(id).profile.addProperty("nickname", "Rosa M")
        QbBackend.user(id).level = 3
        QbChatUnlockBackend.cards(id)["chat_card"] = 4
        push("""{"event":"215"}""")
        push("""{"event":"229"}""")
        push("""{"event":"208"}""")
        SignInSteps.await("profile, level and cards") {
            LoginUserManager.nickName == "Rosa M" && LoginUserManager.level == 3 && WalletManager.getItemCount("chat_card") == 4
        }
        SignInSteps.lateReply(late)
        // The released stale reply must not bring the count back from 4.
        assertEquals(4, WalletManager.getItemCount("chat_card"))

        // the feedback reply marks Settings' feedback row
        push("""{"event":"217"}""")
        SignInSteps.meTab(home).itemSettings.performClick()
        val settings = AppStart.start(SignInSteps.awaitStarted(SettingsActivity::class.java)) as SettingsActivity
        // isShown is true only when the view and all its ancestors are visible, so the mark must
        // really be on screen.
        assertTrue(settings.binding.sblFeedback.findViewById<android.view.View>(R.id.tv_settings_new_icon).isShown)

        // likes (102) and moment notices (200-202) stay muted until their options are chosen
        for (event in listOf("102", "200", "201", "202")) push("""{"event":"$event"}""", "muted $event")
        assertEquals(1, shown.allNotifications.size)
        settings.binding.sblPushNotification.performClick()
        // The options screen is built from the intent Settings started, so its lifecycle can be
        // driven directly. Pausing and stopping it mirrors leaving the screen before the same
        // pushes are sent again.
        val options = Robolectric.buildActivity(PushNotificationsActivity::class.java, SignInSteps.awaitStarted(PushNotificationsActivity::class.java)).setup()
        with(options.get().binding) { listOf(sblLikes, sblLike, sblComment, sblCommentReply).forEach { it.performClick() } }
        options.pause().stop()
        for (event in listOf("102", "200", "201", "202")) push("""{"event":"$event"}""", "shown $event")
        // One earlier notification plus the four now unmuted makes 5.
        assertEquals(5, shown.allNotifications.size)

        // taps: 118, 120, 122 and unknown events open the Message tab, 103 and 116 the Me tab
        for ((event, tab) in listOf("118" to 3, "120" to 3, "122" to 3, "999" to 3, "103" to 4, "116" to 4)) {
            push("""{"event":"$event"}""", "tap $event")
            // Each tap notification is picked by its unique body, and single throws if none or
            // several match. Its saved content intent is started for real, and home's current tab
            // is compared.
            val tap = shadowOf(shown.allNotifications.single { it.extras.getString("android.text") == "tap $event" }.contentIntent).savedIntent
            assertEquals("event $event", tab, (AppStart.start(tap) as HomeActivity).currentTab)
        }

        // queued dialogs: the subscribe offer (212), the card notice (220), the decorations notice (213)
        push("""{"event":"212","chat_card_num":2,"boost_card_num":1}""")
        SignInSteps.await("the subscribe dialog") { ShadowDialog.getLatestDialog() is SubscribeDialog }
        push("""{"event":"220","chat_card_num":1}""")
        // The wait only passes once the latest dialog is a ConfirmDialog other than the subscribe
        // offer shown before it.
        SignInSteps.await("the card notice") { ShadowDialog.getLatestDialog() is ConfirmDialog && ShadowDialog.getLatestDialog() !is SubscribeDialog }
        ShadowDialog.getLatestDialog().dismiss()
        // The dress list arrives as a JSON string nested inside the push. The notice's message
        // must equal the text of the parsed list: one item with id "1".
        push("""{"event":"213","_push_user_id":$id,"dress_list":"[{\"id\":1}]"}""")
        SignInSteps.await("the decorations notice") { ShadowDialog.getLatestDialog().let { it.isShowing && it is ConfirmDialog && it !is SubscribeDialog } }
        assertEquals(listOf(DressItem(id = "1")).toString(), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // two queued dialogs that arrive before home's thread runs: neither is lost
        val shownBefore = ShadowDialog.getShownDialogs().size
        // Unlike push, one service instance takes both commands back to back with no idling in
        // between, and the looper runs only afterward.
        val fcm = Robolectric.buildService(FcmPushService::class.java).create().get()
        for (extra in listOf("""{"event":"212","chat_card_num":1}""", """{"event":"220","boost_card_num":1}"""))
            fcm.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("extra", extra), 0, 1)
        SignInSteps.idle()
        val both = ShadowDialog.getShownDialogs().drop(shownBefore)
        assertEquals(both.toString(), 2, both.size)
        both.forEach { it.dismiss() }

        // the daily sign-in reward, then the ad popup; its tap opens the ad's link
        QbBackend.ADS[5] = listOf(JsonObject().apply {
            addProperty("id", 9); addProperty("type", 5); addProperty("resource", "https://qb.vc.test/files/popup.png")
            addProperty("link", "https://qb.vc.test/h5/offer"); addProperty("linkType", 1)
        })
        val sign = AppStart.start(week) as DailySignInActivity
        SignInSteps.await("the sign-in week") { (sign.binding.rvDailySignIn.adapter?.itemCount ?: 0) == 7 }
        // measure(0, 0) passes unspecified specs, and the 1000 by 1000 layout then binds the first
        // rows so that position 0 has a holder.
        sign.binding.rvDailySignIn.measure(0, 0)
        sign.binding.rvDailySignIn.layout(0, 0, 1000, 1000)
        (sign.binding.rvDailySignIn.findViewHolderForAdapterPosition(0) as DailySignAdapter.Holder).itemView.performClick()
        SignInSteps.await("the reward") { ShadowDialog.getLatestDialog() is DailySignRewardDialog }
        (ShadowDialog.getLatestDialog() as DailySignRewardDialog).binding.tvOk.performClick()
        SignInSteps.await("the ad popup") { ShadowDialog.getLatestDialog() is AdPopupDialog }
        (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        val page = SignInSteps.awaitStarted(H5Activity::class.java)
        assertEquals("https://qb.vc.test/h5/offer", page.getStringExtra("url"))
    }

    /** FCM hands the app's messaging service a push carrying [extra], with a notification when [body] is given. */
    private fun push(extra: String, body: String? = null) {
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("extra", extra)
        if (body != null) intent.putExtra("gcm.n.title", "Qb").putExtra("gcm.n.body", body)
        Robolectric.buildService(FcmPushService::class.java, intent).create().startCommand(0, 1)
        SignInSteps.idle()
    }
}
