package com.lorrebex.libs.utils

import android.content.Context
import androidx.core.content.ContextCompat

object ResUtils {
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** From inside a dialog's builder block: the dialog's own context. */
    fun getColor(dialog: android.app.Dialog, resId: Int): Int = getColor(dialog.context, resId)
}
