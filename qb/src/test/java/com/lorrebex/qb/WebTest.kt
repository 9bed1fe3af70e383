package com.lorrebex.qb

import android.widget.TextView
import com.lorrebex.qb.features.feedback.FeedbackActivity
import com.lorrebex.qb.features.launcher.FirstShowDialog
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.features.web.VideoChatHandler
import harness.AppStart
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Web: the first-start dialog's policy link opens H5Activity on the server's page; the page's VideoChat calls reach the app, and a page of another host's don't. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun pageCallsReachTheApp() {
        AppStart.launch()
        (ShadowDialog.getLatestDialog() as FirstShowDialog).findViewById<TextView>(R.id.tvPrivacy).performClick()
        val web = AppStart.start(AppStart.nextStarted()) as H5Activity
        val url = shadowOf(web.binding.webView).lastLoadedUrl
        assertEquals(web.getString(R.string.link_user_policy), url)

        // Robolectric runs no script: the page's own VideoChat calls are made as its script makes them
        val page = URL(url).readText()
        val bridge = shadowOf(web.binding.webView).getJavascriptInterface("VideoChat") as VideoChatHandler
        val calls = Regex("""VideoChat\.(\w+)\('([^']*)'\)""").findAll(page).toList()
        assertTrue(calls.isNotEmpty())
        for (call in calls) VideoChatHandler::class.java.getMethod(call.groupValues[1], String::class.java).invoke(bridge, call.groupValues[2])
        AppStart.nextStarted()
        assertEquals("user_policy", web.binding.toolBar.binding.tvTitle.text.toString())

        bridge.openFeedback()
        assertEquals(FeedbackActivity::class.java.name, AppStart.nextStarted().component?.className)

        // a link from the page to another host: that page's calls get nothing from the bridge
        web.binding.webView.loadUrl("https://www.example.test/")
        bridge.setTitle("elsewhere")
        bridge.openFeedback()
        assertEquals("user_policy", web.binding.toolBar.binding.tvTitle.text.toString())
        assertNull(AppStart.nextStarted())
    }
}
