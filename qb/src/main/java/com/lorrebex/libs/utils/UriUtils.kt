/*
 * Turns a path or a uri string into a Uri, so callers can pass either form.
 */
package com.lorrebex.libs.utils

import android.net.Uri
import java.io.File

object UriUtils {
    /** A string that already has a scheme (content://, file://, http...) is parsed; a bare path becomes a file uri. */
    fun parse(path: String): Uri = if (Uri.parse(path).scheme.isNullOrEmpty()) Uri.fromFile(File(path)) else Uri.parse(path)
}
