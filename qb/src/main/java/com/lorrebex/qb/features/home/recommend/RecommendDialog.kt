package com.lorrebex.qb.features.home.recommend

import android.content.Context
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** The recommend offer queued for the home screen: its text and an OK button. */
class RecommendDialog(context: Context, text: String) : ConfirmDialog(context) {
    init {
        setTitleRes(R.string.dialog_recommend_title)
        setContent(text)
        setPositiveButton(R.string.ok)
    }
}
