/*
 * Picks the message text out of the JSON and accepts it only if that text is not blank.
 */
package com.lorrebex.qb.manager

import android.content.Context
import org.json.JSONObject

/** Whether a message (given as the web page's JSON) may be sent: it must carry non-blank text. */
object MessageChecker {
    /** [type]: 1 chat message, 2 greeting or a call's text line (given as the text itself). */
    fun check(context: Context, json: String, type: Int): Boolean {
        val obj = runCatching { JSONObject(json) }.getOrNull()
        // The keys are tried as message, then content, then msg, and a missing key yields an empty
        // default; text that is not JSON is checked as it is.
        val text = obj?.optString("message", obj.optString("content", obj.optString("msg"))) ?: json
        return text.isNotBlank()
    }
}
