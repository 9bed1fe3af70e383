/*
 * Shows short toasts through the application context; null or empty text shows nothing, and each
 * resource-id overload resolves the string and passes it to the text version.
 */
package com.lorrebex.libs.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, text: CharSequence?) {
        if (!text.isNullOrEmpty()) Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, resId: Int) = show(context, context.getString(resId))

    fun showToast(context: Context, resId: Int) = show(context, resId)

    fun show(resId: Int) = show(com.lorrebex.libs.base.AppContextHolder.context, resId)
}
