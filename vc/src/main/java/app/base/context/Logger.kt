/*
 * The tag stays "Logger" until init replaces it with the package name and logs one line.
 */
package app.base.context

import android.content.Context
import android.util.Log

/** App-wide logger; init tags the log with the app's package name. */
object Logger {
    var tag = "Logger"

    @JvmStatic fun init(context: Context) {
        tag = context.packageName
        Log.i(tag, "logger ready")
    }
}
