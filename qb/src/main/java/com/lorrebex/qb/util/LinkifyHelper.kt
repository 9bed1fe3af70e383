/*
 * Linkify marks the web urls in the text as link spans before the text reaches the view.
 */
package com.lorrebex.qb.util

import android.text.SpannableString
import android.text.util.Linkify
import android.widget.TextView

/** Text with its web links made clickable. */
object LinkifyHelper {
    /** Shows [content] in [view] with its urls as links ([createTime] and [official] name the moment it comes from). */
    fun bindLinkText(content: String, view: TextView, createTime: Long, official: Boolean) {
        val text = SpannableString(content)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        // Appends rather than replaces, so any text already in the view stays in front.
        view.append(text)
    }
}
