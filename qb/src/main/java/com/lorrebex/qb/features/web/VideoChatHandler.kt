package com.lorrebex.qb.features.web

import android.webkit.JavascriptInterface

/**
 * The script bridge of the web screen ("VideoChat"): the page asks for the greeting checks, the
 * feedback screen, a title or closing. Calls arrive on a binder thread and run on the UI thread,
 * only while the page shown is one of the app's own.
 */
class VideoChatHandler(private val activity: H5Activity, private val entry: String, private val position: String) {

    private fun ui(block: () -> Unit) = activity.runOnUiThread { if (!activity.isFinishing && activity.isAppPage()) block() }

    @JavascriptInterface
    fun checkGreetingImage() = ui { activity.checkGreetingImage() }

    @JavascriptInterface
    fun sendGreeting(json: String?) = ui { activity.sendGreetingIfNeeded(json) }

    @JavascriptInterface
    fun openFeedback() = ui { activity.openFeedback() }

    @JavascriptInterface
    fun setTitle(title: String?) = ui { activity.setToolBarTitle(title) }

    @JavascriptInterface
    fun close() = ui { activity.finish() }

    /** Where the page was opened from, as "entry,position". */
    @JavascriptInterface
    fun getEntry(): String = "$entry,$position"
}
