package com.lorrebex.qb.features.boost

import android.content.Context
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** The boost offer queued for the home screen: its text and an OK button. */
class BoostDialog(context: Context, text: String) : ConfirmDialog(context) {
    init {
        setTitleRes(R.string.dialog_boost_title)
        setContent(text)
        setPositiveButton(R.string.ok)
    }
}
