/*
 * Builds a confirm dialog with a fixed subscribe title, the given text as its content and an OK
 * button.
 */
package com.lorrebex.qb.features.subs

import android.content.Context
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** The subscribe offer queued for the home screen: its text and an OK button. */
class SubscribeDialog(context: Context, text: String) : ConfirmDialog(context) {
    init {
        setTitleRes(R.string.dialog_subscribe_title)
        setContent(text)
        setPositiveButton(R.string.ok)
    }
}
