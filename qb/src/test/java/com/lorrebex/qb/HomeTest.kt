/*
 * Walks the home screen for one signed-in user from the US, against the stub backend. The setup
 * adds three stars in FR, BR and FR, one subscribed to VIP and one verified. It also adds a GB
 * user who is boosted for an hour and has a video cover. The recommend tab must show exactly these
 * users, with the boosted card first. Two pushes then go through the FCM service to raise the
 * recommend and boost dialogs. Clicks lead on to the video cover, a star's profile, the Me tab and
 * settings; each step waits on the screen the previous one opened.
 */
package com.lorrebex.qb

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.lorrebex.gp.FcmPushService
import com.lorrebex.qb.features.boost.BoostDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.me.MeFragment
import com.lorrebex.qb.features.home.recommend.RecommendDialog
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import com.lorrebex.qb.features.home.recommend.RecommendVideoCoverActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.features.user.UserProfileActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbSubsBackend
import stubs.backend.qb.QbVerifyBackend

/** Home opens on the tab the code sets (match); the recommend tab shows the server's premium stars, countries and boosted users, whose video button opens the video cover; pushes show the recommend and boost dialogs; a star opens that user's profile; the Me tab shows the user and leads to settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun recommendTabShowsStars() {
        QbHomeBackend.addUser("cleo@example.test", SignInSteps.profile("Cleo", 0, "US"))
        for ((name, country) in listOf("Ines" to "FR", "Maya" to "BR", "Noor" to "FR")) {
            val star = QbBackend.user(QbHomeBackend.addUser("$name@example.test", SignInSteps.profile(name, 1, country)))
            // Each star is flagged and given an online time of now.
            star.extra.star = true
            star.extra.onlineTime = System.currentTimeMillis()
            if (name == "Ines") QbSubsBackend.subscribe(star, "com.lorrebex.qb.vip_month")
            if (name == "Maya") QbVerifyBackend.VERIFIED.add(star.id)
        }
        val zoe = QbHomeBackend.addUser("zoe@example.test", SignInSteps.profile("Zoe", 1, "GB").apply { addProperty("videoCover", "/files/zoe.mp4") })
        // 3,600,000 ms is one hour, so the boost is still running while the test runs.
        QbBackend.user(zoe).extra.boostEnd = System.currentTimeMillis() + 3_600_000
        val home = SignInSteps.signedIn("cleo@example.test") as HomeActivity
        // Index 2 of the view pager is the match tab, where home opens.
        assertEquals(2, home.binding.viewpager.currentItem)

        home.selectTab(0)
        // Index 0 is the recommend tab. Its fragment is only usable once its view exists.
        SignInSteps.await("the recommend tab") { home.supportFragmentManager.fragments.any { it is RecommendFragment && it.view != null } }
        val recommend = home.supportFragmentManager.fragments.first { it is RecommendFragment } as RecommendFragment
        SignInSteps.await("the premium stars, boosts and countries") {
            // There are three countries even though two stars share FR: FR, BR and GB, without the
            // signed-in user's own US.
            recommend.stars.items.size == 3 && recommend.countries.items.size == 3 && recommend.boosts.items.size == 1
        }
        // Writes a screenshot of the home screen to target/recommend-qb.png.
        AppStart.report(home, File("target/recommend-qb.png"))
        assertEquals(setOf("Ines", "Maya", "Noor"), recommend.stars.items.map { it.nickName }.toSet())
        // their VIP and verified marks, as the server's subscriptions and verifications have them
        assertEquals(mapOf("Ines" to (true to false), "Maya" to (false to true), "Noor" to (false to false)),
            recommend.stars.items.associate { it.nickName to (it.vip to it.verified) })
        assertEquals("the other users' countries", setOf("FR", "BR", "GB"), recommend.countries.items.toSet())
        val texts = AppStart.visibleTexts(home)
        // "France" being visible shows that a country is displayed by name, not by its code.
        assertTrue(texts.toString(), texts.containsAll(listOf("Zoe", "France")))

        // pushes queue their dialogs for home: a stranger's message (recommend) and a recommended user (boost)
        push("""{"event":"123","user_id":$zoe,"nick_name":"Zoe","msg":"Hi Cleo","avatar":""}""")
        SignInSteps.await("the recommend dialog") { ShadowDialog.getLatestDialog() is RecommendDialog }
        val dialog = (ShadowDialog.getLatestDialog() as RecommendDialog).binding
        assertEquals("Zoe" to "Hi Cleo", dialog.tvName.text.toString() to dialog.tvContent.text.toString())
        // Event 211 names the recommended user by id only, yet the dialog's title must show her
        // name.
        push("""{"event":"211","recommend_user_id":$zoe}""")
        SignInSteps.await("the boost dialog") { ShadowDialog.getLatestDialog() is BoostDialog }
        assertEquals("Zoe", (ShadowDialog.getLatestDialog() as BoostDialog).binding.tvTitle.text.toString())

        // the boosted user's card: her video button opens the video cover for her
        val card = com.lorrebex.qb.databinding.ItemRecommendBinding.bind(recommend.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(0))
        assertEquals("Zoe", card.tvName.text.toString())
        card.ivVideo.performClick()
        val cover = AppStart.start(SignInSteps.awaitStarted(RecommendVideoCoverActivity::class.java))
        assertTrue(AppStart.visibleTexts(cover).contains("Zoe"))

        // a star opens that user's profile, as the server keeps it
        val list = recommend.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_premium_star)
        // The row is found by its name text, because the order of the stars is not fixed; the set
        // comparison above ignores order.
        val ines = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.tv_name).text == "Ines" }
        ines.performClick()
        val profile = AppStart.start(SignInSteps.awaitStarted(UserProfileActivity::class.java))
        SignInSteps.await("the profile") { AppStart.visibleTexts(profile).any { it.startsWith("Ines") } }

        // the Me tab: the user's own name and id, and its settings entry
        SignInSteps.await("the user's profile loaded") { LoginUserManager.nickName == "Cleo" }
        // Index 4 of the tabs is the Me tab.
        home.selectTab(4)
        SignInSteps.await("the Me tab") { home.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        // binding is nullable; the fragment is resumed by this point, which the await above
        // ensures.
        val me = (home.supportFragmentManager.fragments.first { it is MeFragment } as MeFragment).binding!!
        assertEquals("Cleo", me.tvName.text.toString())
        assertEquals("ID: ${LoginUserManager.userId}", me.tvId.text.toString())
        me.itemSettings.performClick()
        SignInSteps.awaitStarted(SettingsActivity::class.java)
    }

    /** FCM hands the app's messaging service a data push carrying [extra]. */
    private fun push(extra: String) {
        // The data goes under the intent's "extra" key, and "from" names the sender.
        Robolectric.buildService(FcmPushService::class.java, Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-qb").putExtra("extra", extra))
            .create().startCommand(0, 1)
        // idle runs the work the push posted, so a dialog check can follow right away.
        SignInSteps.idle()
    }
}
