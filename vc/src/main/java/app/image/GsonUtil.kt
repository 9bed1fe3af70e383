/*
 * Holds one Gson, created on the first gson() call through a synchronized lazy.
 */
package app.image

import com.google.gson.Gson

/** One shared Gson for the app's message JSON. */
object GsonUtil {
    private val gson by lazy { Gson() }

    @JvmStatic fun gson(): Gson = gson
}
