/*
 * Info-level logging; anonymous classes have empty simple names, so they fall back to "qb".
 */
package logging

import android.util.Log

/** App log: the owner's class name as tag, the parts joined as the message. */
object AppLogger2 {
    fun log(owner: Any, vararg parts: Any?) {
        Log.i(owner.javaClass.simpleName.ifEmpty { "qb" }, parts.joinToString(" "))
    }
}
