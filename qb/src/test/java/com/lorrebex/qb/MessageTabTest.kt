package com.lorrebex.qb

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.ItemMessageChatNormalBinding
import com.lorrebex.qb.databinding.ItemWlmBinding
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.home.message.MessageFragment
import com.lorrebex.qb.features.home.message.search.SearchUserActivity
import com.lorrebex.qb.features.home.message.wlm.AdmirerFragment
import com.lorrebex.qb.features.home.message.wlm.CrushFragment
import com.lorrebex.qb.features.home.message.wlm.WLMActivity
import com.lorrebex.qb.features.home.message.wsm.WSMActivity
import com.lorrebex.qb.features.user.UserProfileActivity
import com.tencent.imsdk.v2.V2TIMManager
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMatchBackend
import stubs.backend.qb.QbMessageBackend
import org.robolectric.Shadows.shadowOf

/** The Message tab: another user's IM message shows as a conversation with her name and its unread count, on the tab's badge too, and opens the chat; who liked me lists the admirers (red dot until the crush tab is opened, also by a swipe to it) and the crushes; who saw me lists the visitors, locked without VIP; the search finds a user by id and opens the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageTabTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun admirersCrushesAndSearch() {
        val me = QbHomeBackend.addUser("lea@example.test", SignInSteps.profile("Lea"))
        val ines = QbHomeBackend.addUser("ines@example.test", SignInSteps.profile("Ines"))
        val maya = QbHomeBackend.addUser("maya@example.test", SignInSteps.profile("Maya"))
        val noor = QbHomeBackend.addUser("noor@example.test", SignInSteps.profile("Noor"))
        QbMatchBackend.like(ines, me)
        QbMatchBackend.like(maya, me)
        QbMatchBackend.like(me, noor)
        QbMessageBackend.visit(noor, me)
        QbMessageBackend.visit(ines, me)
        val home = SignInSteps.signedIn("lea@example.test") as HomeActivity
        home.selectTab(3)
        SignInSteps.await("the message tab") { home.supportFragmentManager.fragments.any { it is MessageFragment && it.isResumed } }
        val tab = (home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment).binding!!

        // another user's message counts on the tab's badge
        val messages = V2TIMManager.getMessageManager()
        messages.receiveMessage(messages.createTextMessage("hi Lea"), ines.toString())
        SignInSteps.await("the unread badge") { home.binding.tabLayout.getTabAt(3)!!.customView!!.findViewById<TextView>(R.id.tvRedDot).let { it.visibility == View.VISIBLE && it.text == "1" } }

        // it is listed as a conversation: her name (from the server), the text and its unread count; a tap opens the chat with her
        SignInSteps.await("the conversation") { tab.rv.childCount == 1 && ItemMessageChatNormalBinding.bind(tab.rv.getChildAt(0)).tvName.text == "Ines" }
        val row = ItemMessageChatNormalBinding.bind(tab.rv.getChildAt(0))
        assertEquals(listOf("hi Lea", "1", View.VISIBLE), listOf(row.tvContent.text.toString(), row.tvUnread.text.toString(), row.tvUnread.visibility))
        AppStart.report(home, File("target/message-qb.png"))
        row.clRoot.performClick()
        assertEquals(ines.toString(), SignInSteps.awaitStarted(ChatToUserActivity::class.java).getStringExtra("user_id"))

        // who liked me: the admirers, newest first, with the tab's red dot; the crush tab clears it and lists whom I liked
        tab.clWlm.performClick()
        val wlm = AppStart.start(SignInSteps.awaitStarted(WLMActivity::class.java)) as WLMActivity
        SignInSteps.await("the admirers") { names(wlm, AdmirerFragment::class.java) == listOf("Maya", "Ines") }
        assertEquals(View.VISIBLE, wlm.binding.ivTabAdmirerRedDot.visibility)
        AppStart.report(wlm, File("target/wlm-qb.png"))
        wlm.binding.tvTabCrush.performClick()
        SignInSteps.await("the crushes") { wlm.binding.viewpager.currentItem == 1 && names(wlm, CrushFragment::class.java) == listOf("Noor") }
        assertEquals(View.GONE, wlm.binding.ivTabAdmirerRedDot.visibility)
        // an admirer liked back offers no like again when the crush tab rebinds the admirers
        wlm.binding.tvTabAdmirer.performClick()
        val admirers = wlm.supportFragmentManager.fragments.first { it is AdmirerFragment }.requireView().findViewById<RecyclerView>(R.id.rv)
        ItemWlmBinding.bind(admirers.getChildAt(0)).tvLike.performClick()
        SignInSteps.await("Maya liked back") { ItemWlmBinding.bind(admirers.getChildAt(0)).tvLike.visibility == View.GONE }
        wlm.binding.tvTabCrush.performClick()
        admirers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        admirers.layout(0, 0, 1080, admirers.measuredHeight)
        assertEquals(View.GONE, ItemWlmBinding.bind(admirers.getChildAt(0)).tvLike.visibility)
        // a new admirer: swiping to the crush page, not tapping its tab, clears the red dot too
        QbMatchBackend.like(QbHomeBackend.addUser("zoe@example.test", SignInSteps.profile("Zoe")), me)
        wlm.finish()
        tab.clWlm.performClick()
        val again = AppStart.start(SignInSteps.awaitStarted(WLMActivity::class.java)) as WLMActivity
        SignInSteps.await("the new admirer") { names(again, AdmirerFragment::class.java).firstOrNull() == "Zoe" && again.binding.ivTabAdmirerRedDot.visibility == View.VISIBLE }
        again.binding.viewpager.run { beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag() }
        SignInSteps.await("the crush page") { again.binding.viewpager.currentItem == 1 }
        assertEquals(View.GONE, again.binding.ivTabAdmirerRedDot.visibility)

        // who saw me: the visitors, latest first, locked for a user without VIP; a card leads to the VIP offer
        tab.clWsm.performClick()
        val wsm = AppStart.start(SignInSteps.awaitStarted(WSMActivity::class.java)) as WSMActivity
        SignInSteps.await("the visitors") { wsm.binding.rv.childCount == 2 }
        assertEquals(View.VISIBLE, wsm.binding.tvUnlock.visibility)
        wsm.binding.rv.getChildAt(0).performClick()
        assertEquals("com.lorrebex.qb.features.subs.SubsVipExperienceActivity", shadowOf(wsm).nextStartedActivity.component!!.className)

        // search by id: the user found opens their profile
        tab.ivTabSearch.performClick()
        val search = AppStart.start(SignInSteps.awaitStarted(SearchUserActivity::class.java)) as SearchUserActivity
        search.binding.etSearch.setText(noor.toString())
        search.binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        SignInSteps.await("the user found") { search.binding.searchLayout.root.visibility == View.VISIBLE }
        assertEquals("Noor", search.binding.searchLayout.tvName.text.toString())
        search.binding.searchLayout.root.performClick()
        val profile = SignInSteps.awaitStarted(UserProfileActivity::class.java)
        assertEquals(noor, profile.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0))
    }

    /** The names a page of who liked me lists. */
    private fun names(wlm: WLMActivity, page: Class<*>): List<String> {
        val rv = wlm.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById<RecyclerView>(R.id.rv) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }
}
