/*
 * Installs DeviceMedia before the backend starts, then signs in and receives one message from Ava.
 * The test walks from the chat's settings into a report. It picks a sub-reason under another
 * reason first and then picks Chat, which must drop that sub-reason. A gallery screenshot is
 * supplied through an activity result, and Ava's message is picked in ReportChatActivity and
 * returned as evidence. The test then checks the submitted report's fields and blocks Ava from the
 * same settings screen. RecyclerViews are measured and laid out by hand before their holders are
 * read, because no holder exists before layout.
 */
package com.lorrebex.qb

import android.app.Activity
import android.graphics.Bitmap
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.lorrebex.qb.features.chat.ChatSettingActivity
import com.lorrebex.qb.features.chat.GiftDialog
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.report.ReportChatActivity
import com.lorrebex.qb.manager.GiftRepository
import java.util.function.BiConsumer
import java.time.Duration
import android.os.Looper
import harness.AppStart
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbChatBackend
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbMoreBackend

/** The chat's settings, signed in: the peer's profile; a report with the peer's chat message as evidence; block. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatReportTest {
    @Before
    fun startServer() {
        DeviceMedia.install()
        BackendServer.start()
    }

    @Test
    fun reportWithChatEvidenceAndBlock() {
        val me = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val ava = QbHomeBackend.addUser("ava@example.test", SignInSteps.profile("Ava"))
        val home = SignInSteps.signedIn("max@example.test")
        SignInSteps.fromPeer(ava, "Send me money")
        val chat = SignInSteps.openChat(home, ava)
        SignInSteps.await("the chat") { chat.binding.tvTopName.text.toString() == "Ava" && chat.getMessageAdapter().itemCount == 1 }

        // chat settings: her profile, then report
        chat.binding.ivToolbarMore.performClick()
        val settings = AppStart.start(SignInSteps.awaitStarted(ChatSettingActivity::class.java)) as ChatSettingActivity
        assertEquals("Ava", settings.binding.tvDetailInfoName.text.toString())
        AppStart.report(settings, File("target/chat-settings-qb.png"))
        settings.binding.tvReport.performClick()
        val report = AppStart.start(SignInSteps.awaitStarted(ReportActivity::class.java)) as ReportActivity
        // The test waits until all six report reasons are loaded before laying the list out.
        SignInSteps.await("the reasons") { (report.binding.rvReportType.adapter?.itemCount ?: 0) == 6 }
        report.binding.rvReportType.measure(0, 0)
        // Without a layout pass, findViewHolderForAdapterPosition returns null, so each list is
        // measured and laid out at 1000 by 1000 before its rows are clicked.
        report.binding.rvReportType.layout(0, 0, 1000, 1000)
        // another reason's sub-reason first: choosing "Chat" drops it
        report.binding.rvReportType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignInSteps.await("the sub-reasons") { (report.binding.rvReportReason.adapter?.itemCount ?: 0) > 0 }
        report.binding.rvReportReason.measure(0, 0)
        report.binding.rvReportReason.layout(0, 0, 1000, 1000)
        report.binding.rvReportReason.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The reason at position 4 is Chat, which reveals the chat-evidence row.
        report.binding.rvReportType.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(report.binding.linearChatReportEvidence.isShown)
        // Until evidence is attached, the submit button is not clickable.
        assertTrue("no evidence yet: submit is off", !report.binding.tvReportSubmit.isClickable)

        // a screenshot from the gallery
        report.binding.rvScreenshots.measure(0, 0)
        report.binding.rvScreenshots.layout(0, 0, 1000, 1000)
        report.binding.rvScreenshots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignInSteps.idle()
        // The gallery intent is captured rather than run, and its result is delivered by hand
        // below.
        val gallery = shadowOf(report).nextStartedActivityForResult
        val shot = File(report.cacheDir, "shot.jpg")
        // A real 64 by 64 JPEG is written, so the picked file can be decoded and uploaded.
        shot.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(report).receiveResult(gallery.intent, Activity.RESULT_OK, DeviceMedia.picked(shot))
        // One screenshot of at most nine is shown as 1/9.
        assertEquals("1/9", report.binding.tvReportScreenshotsSize.text.toString())

        // the evidence: her message picked from the chat
        report.binding.linearChatReportEvidence.performClick()
        SignInSteps.idle()
        val pick = shadowOf(report).nextStartedActivityForResult
        // The evidence screen is started from the captured intent, so its result can be fed back
        // to the report.
        val evidence = AppStart.start(pick.intent) as ReportChatActivity
        SignInSteps.await("the chat's messages") { (evidence.binding.recyclerView.adapter?.itemCount ?: 0) == 1 }
        evidence.binding.recyclerView.measure(0, 0)
        evidence.binding.recyclerView.layout(0, 0, 1000, 1000)
        evidence.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The toolbar's right icon confirms the picked messages and finishes the screen with them
        // as its result.
        evidence.binding.toolbar.binding.ivRight.performClick()
        SignInSteps.await("the picked messages") { evidence.isFinishing }
        // The evidence screen's own result intent is handed to the report as the answer to its
        // request.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(evidence).resultIntent)
        assertEquals("1", report.binding.tvChatEvidenceSize.text.toString())
        AppStart.report(report, File("target/report-qb.png"))
        report.binding.tvReportSubmit.performClick()
        SignInSteps.await("the report") { QbChatBackend.USER_REPORTS.size == 1 }
        val sent = QbChatBackend.USER_REPORTS[0]
        // An empty secondKey shows that choosing Chat dropped the sub-reason picked earlier.
        assertEquals("Chat" to "", sent.get("firstKey").asString to sent.get("secondKey").asString)
        assertEquals("Send me money", sent.getAsJsonArray("chatRecords")[0].asJsonObject.get("content").asString)
        // The screenshot is sent as an uploaded URL, not as the local file.
        assertTrue(sent.getAsJsonArray("pictures")[0].asString.startsWith("https://qb."))
        SignInSteps.await("the report screen closed") { report.isFinishing }

        // block her
        settings.binding.tvBlock.performClick()
        // The block needs the confirmation dialog's tv_block; after that the settings screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_block).performClick()
        SignInSteps.await("the block") { settings.isFinishing }
        assertTrue(QbMoreBackend.isBlocked(me, ava))
    }
}
