package com.lorrebex.libs.utils

import com.google.gson.Gson

/** The app's one Gson instance. */
object GsonHolder {
    val gson: Gson = Gson()

    fun get(): Gson = gson
}
