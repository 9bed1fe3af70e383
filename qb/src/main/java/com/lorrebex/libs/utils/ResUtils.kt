package com.lorrebex.libs.utils

import android.content.Context
import androidx.core.content.ContextCompat

object ResUtils {
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
