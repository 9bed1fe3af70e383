/*
 * Looks up colors and strings; strings always come from the application context.
 */
package com.lorrebex.libs.utils

import android.content.Context
import androidx.core.content.ContextCompat

object ResUtils {
    /**
     * ContextCompat resolves the color with the given context's theme on API 23 and above.
     */
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** The app's string [resId] formatted with [args], for [owner] (a view model has no context of its own). */
    fun getString(owner: Any, resId: Int, vararg args: Any?): String = com.lorrebex.libs.base.AppContextHolder.context.getString(resId, *args)

    /** From inside a dialog's builder block: the dialog's own context. */
    fun getColor(dialog: android.app.Dialog, resId: Int): Int = getColor(dialog.context, resId)
}
