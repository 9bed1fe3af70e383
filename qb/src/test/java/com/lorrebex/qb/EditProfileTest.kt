/*
 * Signs a user in, goes from the Me tab to her profile and its edit screen, and changes two things
 * through screens started for a result: an interest tag and a recorded voice intro. result()
 * builds each child screen from the request's intent, lets a lambda work it, checks that it
 * finished and delivers its code and data back to the editor as that request's result. Saving with
 * done must then store interests "5" and a voice file whose bytes on the backend match the
 * recorded file.
 */
package com.lorrebex.qb

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.Manifest
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.features.user.edit.EditActivity
import com.lorrebex.qb.features.user.edit.EditVoiceActivity
import com.lorrebex.qb.features.user.edit.InterestEditActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbProfileBackend

/** Editing one's own profile: from the profile's edit button, interests and the voice intro (recorded, played back) saved. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun interestsAndVoice() {
        val dora = QbHomeBackend.addUser("dora@example.test", SignInSteps.profile("Dora"))
        val home = SignInSteps.signedIn("dora@example.test") as HomeActivity
        SignInSteps.meTab(home).llInfo.performClick()
        val profile = AppStart.start(SignInSteps.awaitStarted(UserProfileActivity::class.java)) as UserProfileActivity
        SignInSteps.await("the own profile") { AppStart.visibleTexts(profile).contains("Dora") }
        profile.binding.tvEdit.performClick()
        val edit = AppStart.start(SignInSteps.awaitStarted(EditActivity::class.java)) as EditActivity
        SignInSteps.await("the editor") { edit.binding.tvNickname.text.toString() == "Dora" }

        edit.binding.flInterests.performClick()
        // The tag's clickable view is the parent of its text; back closes the interests screen
        // with its result.
        val tags = result(edit, InterestEditActivity::class.java) { (textView(it, "Music").parent as View).performClick(); it.onBackPressed() }
        assertEquals(1, tags.first)
        SignInSteps.await("the interest") { AppStart.visibleTexts(edit).contains("Music") }

        edit.binding.llAudioInfo.performClick()
        // Granted before result() builds the voice screen, so the screen finds the microphone
        // allowed.
        shadowOf(edit.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        lateinit var recorded: File
        result(edit, EditVoiceActivity::class.java) {
            // the button records (the microphone allowed); a tap after 5 s stops it
            val button = it.binding.audioRecordBtn
            button.performClick()
            assertTrue(button.isRecording)
            // Sleeps 5.1 s of real time between the starting and the stopping tap.
            Thread.sleep(5_100)
            button.performClick()
            assertEquals(View.VISIBLE, it.binding.ivUseAudio.visibility)
            // Four bytes are written into the recorder's file so the upload can be compared byte
            // for byte at the end.
            recorded = File(button.recordData!!.path()).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }   // what the microphone gave
            // the clip plays back, its length shown
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.path), ShadowMediaPlayer.MediaInfo(4000, 0))
            button.performClick()
            SignInSteps.idle()
            assertEquals(DateUtil.formatDuration(4000L), it.binding.tvSelfIntroTimeText.text.toString())
            it.binding.ivUseAudio.performClick()
        }
        edit.binding.tvDone.performClick()
        SignInSteps.await("saved") { edit.isFinishing }
        val saved = QbBackend.user(dora).profile
        // Choosing Music is saved as interests "5".
        assertEquals("5", saved.get("interests").asString)
        assertArrayEquals(recorded.readBytes(), QbProfileBackend.file(saved.get("voice").asString))
    }

    /** Runs the screen [from] started for a result, lets [use] work it, and hands its result back. */
    private fun <A : Activity> result(from: Activity, type: Class<A>, use: (A) -> Unit): Pair<Int, Intent?> {
        // The editor's latest request for a result; its component must be the expected screen
        // type.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // setup() takes the screen through create, start and resume with the request's own intent.
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        SignInSteps.idle()
        use(screen)
        SignInSteps.idle()
        assertTrue(screen.isFinishing)
        val code = shadowOf(screen).resultCode
        // Delivers the child's code and data to the editor against the original request's intent.
        shadowOf(from).receiveResult(started.intent, code, shadowOf(screen).resultIntent)
        SignInSteps.idle()
        return code to shadowOf(screen).resultIntent
    }

    private fun textView(activity: Activity, text: String): TextView = textView(activity.window.decorView, text)

    /**
     * findViewsWithText also matches views whose text only contains the search text, ignoring
     * case, so the first TextView with exactly that text is kept; first() throws when there is
     * none.
     */
    private fun textView(root: View, text: String): TextView {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().first { it.text.toString() == text }
    }
}
