/*
 * Thin wrappers over Android's Log levels; log uses a String tag as given, and otherwise the tag
 * object's class name.
 */
package logging

import android.util.Log

/** Tagged log lines. */
object AppLogger {
    fun log(tag: Any, message: String) {
        Log.d(tag as? String ?: tag.javaClass.simpleName, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    val instance get() = this
}
