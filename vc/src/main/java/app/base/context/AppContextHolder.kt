/*
 * A single holder is created lazily, and context must be set before any read or the read throws.
 */
package app.base.context

import android.content.Context

/** Holds the application context for code that has no context of its own. */
class AppContextHolder {
    lateinit var context: Context

    companion object {
        @JvmStatic val instance by lazy { AppContextHolder() }
    }
}
