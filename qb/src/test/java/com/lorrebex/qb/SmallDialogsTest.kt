/*
 * Runs one long scenario for a signed-in user and a peer who has a post tagged with a topic. It
 * covers the chat translation language, a video call taken to the float window and back, the
 * invite share, the decoration help dialogs and a topic's description dialog. Each part starts
 * from the home screen or Me tab kept from the start. Screens open by passing the intents the app
 * starts to AppStart.start. Dialogs are read as the latest dialog, so each check must come right
 * after the tap that shows it.
 */
package com.lorrebex.qb

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.features.decoration.DressStoreActivity
import com.lorrebex.qb.features.decoration.MyDressActivity
import com.lorrebex.qb.features.decoration.dialog.HelpDialog
import com.lorrebex.qb.features.chat.LanguageSelectDialog
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.invite.InviteActivity
import com.lorrebex.qb.features.my.MyLevelActivity
import com.lorrebex.qb.features.home.square.SquareFragment
import com.lorrebex.qb.features.moments.TopicDetailsActivity
import com.lorrebex.qb.features.moments.TopicListActivity
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoView
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import dialog.TopicDescriptionDialog
import floatwindow.FloatWindowHelper
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.backend.BackendServer
import stubs.backend.qb.QbCallBackend
import stubs.backend.qb.QbChatBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMomentsBackend

/**
 * The chat's translation language (Spanish, then used by the translation); a video call shrunk to the float window
 * (`RtcVideoView`) and back; the invite page's share dialog; the help of My decorations and of the decoration store;
 * a topic's "show more".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallDialogsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun dialogsAndFloatWindow() {
        // The two users get genders 1 and 0. The peer's post is tagged with a topic named Cats,
        // whose name and description the last part reads back from the dialog.
        val me = QbHomeBackend.addUser("noa@example.test", SignInSteps.profile("Noa", 1))
        val ava = QbHomeBackend.addUser("ava.dlg@example.test", SignInSteps.profile("Ava", 0))
        QbMomentsBackend.tag(QbMomentsBackend.post(ava.toLong(), "Ava", "Paws"), QbMomentsBackend.topic("Cats", "All about cats"))
        // The cast holds because this account was added with a profile before sign-in.
        val home = SignInSteps.signedIn("noa@example.test") as HomeActivity

        // the chat's translation language: Spanish, then a translation into it
        val chat = SignInSteps.openChat(home, ava)
        // The latest dialog after the switch tap is the language picker. Choosing Spanish must
        // turn the translate field's hint into that language's name.
        chat.findViewById<View>(R.id.language_switch).performClick()
        (ShadowDialog.getLatestDialog() as LanguageSelectDialog).findViewById<TextView>(R.id.languageEs).performClick()
        assertEquals("Español", chat.findViewById<TextView>(R.id.translate_text).hint.toString())
        // Keys are a language code, a colon and the source text, so this entry answers a Spanish
        // translation of exactly Good morning.
        QbChatBackend.TRANSLATIONS["es:Good morning"] = "Buenos días"
        chat.binding.etInput.editText.setText("Good morning")
        // The clock moves one second after typing so that timed handling of the input runs before
        // the translate tap.
        SignInSteps.tick()
        chat.findViewById<View>(R.id.translate_or_use).performClick()
        SignInSteps.await("the translation") { chat.findViewById<TextView>(R.id.translate_text).text.toString() == "Buenos días" }

        // a video call shrunk to the float window, and back
        SignInSteps.call(chat)
        // Each call screen is found by moving the clock: first the waiting screen, then the video
        // screen once QbCallBackend.answer has run for the peer.
        AppStart.start(SignInSteps.awaitStartedInTime(RtcWaitingActivity::class.java))
        QbCallBackend.answer(ava, true)
        val video = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java)) as RtcVideoActivity
        // Overlay permission is granted before the float tap, and the tick lets the video screen's
        // timers run first.
        ShadowSettings.setCanDrawOverlays(true)
        SignInSteps.tick()
        video.binding.ivFloat.performClick()
        assertTrue(FloatWindowHelper.isShowing())
        // The float window is looked up among the views the shadow window manager holds. single
        // requires exactly one RtcVideoView. Tapping it must start the video screen again and hide
        // the float window.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(home.application.getSystemService(WindowManager::class.java))
        windows.views.single { it is RtcVideoView }.performClick()
        val back = AppStart.start(SignInSteps.awaitStartedInTime(RtcVideoActivity::class.java)) as RtcVideoActivity
        assertFalse(FloatWindowHelper.isShowing())
        SignInSteps.tick()
        back.binding.ivEnd.performClick()
        // Waiting until RtcCallManager reports no call makes sure the end has been processed
        // before the Me tab is opened.
        SignInSteps.await("the call ended") { !RtcCallManager.isInCall() }

        // the invite page's share button: the share offer, whose button shares the link
        val meTab = SignInSteps.meTab(home)
        meTab.itemInvite.performClick()
        // Passing the class makes awaitStarted drop intents for any other screen.
        val invite = AppStart.start(SignInSteps.awaitStarted(InviteActivity::class.java)) as InviteActivity
        // The toolbar's right icon shows an AlertDialog. Its positive button starts a chooser, and
        // the intent wrapped in the chooser's EXTRA_INTENT must be ACTION_SEND.
        invite.binding.toolbarInvite.binding.ivRight.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SignInSteps.idle()
        assertEquals(Intent.ACTION_SEND, shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // help: My decorations, then the store
        meTab.itemLevel.performClick()
        // The level screen's head-wear entry leads to My decorations, and that screen's store link
        // leads to the store. Each help icon must show a HelpDialog that lists its string array.
        val level = AppStart.start(SignInSteps.awaitStarted(MyLevelActivity::class.java)) as MyLevelActivity
        level.binding.tvLevelChangeHeadWear.performClick()
        val mine = AppStart.start(SignInSteps.awaitStarted(MyDressActivity::class.java)) as MyDressActivity
        mine.binding.ivMyDecorationHelp.performClick()
        assertHelp(R.array.dress_help_mine)
        mine.binding.svGotoStore.performClick()
        val store = AppStart.start(SignInSteps.awaitStarted(DressStoreActivity::class.java)) as DressStoreActivity
        store.binding.ivStoreHelp.performClick()
        assertHelp(R.array.dress_help_store)

        // a topic's "show more": its name and description
        home.selectTab(1)
        // Tab 1 is the square. Its topic icon is tapped only once the fragment is resumed.
        SignInSteps.await("the square") { home.supportFragmentManager.fragments.any { it is SquareFragment && it.isResumed } }
        home.supportFragmentManager.fragments.first { it is SquareFragment }.requireView().findViewById<View>(R.id.iv_square_topic).performClick()
        val topics = AppStart.start(SignInSteps.awaitStarted(TopicListActivity::class.java)) as TopicListActivity
        val list = topics.binding.recyclerTopics
        SignInSteps.await("the topics") { (list.adapter?.itemCount ?: 0) > 1 }
        // The list is measured 1080 wide and at most 1920 tall, then laid out by hand so that its
        // rows exist as children. getChildAt(1) is the second laid-out row, which is why more than
        // one item is awaited.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(1).performClick()
        val topic = AppStart.start(SignInSteps.awaitStarted(TopicDetailsActivity::class.java)) as TopicDetailsActivity
        // The details screen fills its text asynchronously, so it is polled for the topic's
        // description before show more is tapped.
        SignInSteps.await("the topic") { topic.binding.tvTopicDetailsContent.text.toString() == "All about cats" }
        topic.binding.tvTopicShowMore.performClick()
        // The dialog must repeat the topic's name and description exactly.
        val about = ShadowDialog.getLatestDialog() as TopicDescriptionDialog
        assertEquals("Cats", about.findViewById<TextView>(R.id.tv_topic_details_dialog_name).text.toString())
        assertEquals("All about cats", about.findViewById<TextView>(R.id.tv_topic_details_dialog_content).text.toString())
    }

    /** The help dialog shows, one row a line of [lines]. */
    private fun assertHelp(lines: Int) {
        // measure(0, 0) is unspecified in both directions, and the 1000 by 1000 layout binds rows
        // so that position 0 has a view holder. The item count must equal the array's length, and
        // the first row's text must equal its first line. Dismissing the dialog lets the next help
        // tap's dialog be the latest one.
        val help = ShadowDialog.getLatestDialog() as HelpDialog
        val rows = help.binding.rvStoreDesc
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertEquals(help.context.resources.getStringArray(lines).size, rows.adapter!!.itemCount)
        assertEquals(help.context.resources.getStringArray(lines)[0], ((rows.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder).itemView as TextView).text.toString())
        help.dismiss()
    }
}
