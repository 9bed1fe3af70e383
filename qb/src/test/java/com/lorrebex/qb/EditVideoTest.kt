/*
 * Signs in, opens the edit screen from the Me tab and then the video screen, picks a video through
 * the chooser dialog, saves it and deletes it. The picker's answer is built by DeviceMedia.picked
 * with type 2, a video, and delivered through the shadow, so no gallery screen runs. The backend's
 * videoCover must hold the clip's three bytes after save and be empty after delete, while llAdd
 * shows whenever there is no video.
 */
package com.lorrebex.qb

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.user.edit.EditActivity
import com.lorrebex.qb.features.user.edit.EditVideoActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbProfileBackend

/** The profile video from the Me tab's edit: picked from the gallery, uploaded and under review, then deleted. */
@RunWith(RobolectricTestRunner::class)
class EditVideoTest {
    @Before
    fun startServer() {
        // Gives a new, empty media store and the media read permissions before the backend starts.
        DeviceMedia.install()
        BackendServer.start()
    }

    @Test
    fun profileVideo() {
        val eve = QbHomeBackend.addUser("eve@example.test", SignInSteps.profile("Eve"))
        val home = SignInSteps.signedIn("eve@example.test") as HomeActivity
        SignInSteps.meTab(home).tvEdit.performClick()
        val edit = AppStart.start(SignInSteps.awaitStarted(EditActivity::class.java)) as EditActivity
        edit.binding.ivVideoInfo.performClick()
        val video = AppStart.start(SignInSteps.awaitStarted(EditVideoActivity::class.java)) as EditVideoActivity
        SignInSteps.await("no video yet") { video.binding.llAdd.visibility == View.VISIBLE }

        video.binding.ivAdd.performClick()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Choose a video").performClick()
        val clip = File(video.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // The chooser's tap started an activity for a result; its intent is reused so the video
        // screen matches the answer to that request.
        val picker = shadowOf(video).nextStartedActivityForResult
        shadowOf(video).receiveResult(picker.intent, Activity.RESULT_OK, DeviceMedia.picked(clip, 2))
        SignInSteps.await("the picked video") { video.binding.tvSave.visibility == View.VISIBLE }
        video.binding.tvSave.performClick()
        SignInSteps.await("under review") { video.binding.tvVideoTip.text.toString() == "Under review" }
        // videoCover names a file stored on the backend, and that file's bytes must be 9, 8, 7.
        assertArrayEquals(clip.readBytes(), QbProfileBackend.file(QbBackend.user(eve).profile.get("videoCover").asString))

        video.binding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        SignInSteps.await("deleted") { video.binding.llAdd.visibility == View.VISIBLE }
        assertEquals("", QbBackend.user(eve).profile.get("videoCover").asString)
    }

    /**
     * findViewsWithText also matches case-insensitive partial text, so only a TextView whose text
     * equals the search text is returned; first() throws when there is none.
     */
    private fun textView(root: View, text: String): TextView {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().first { it.text.toString() == text }
    }
}
