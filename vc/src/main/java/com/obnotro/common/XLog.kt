/*
 * Every level method turns a null message into the text "null" through toString and passes the tag
 * and text to android.util.Log. The aliases log and debug map to d, info to i and error to e.
 */
package com.obnotro.common

import android.util.Log

/** App-wide logger: every call writes one tagged line to logcat at the level its name gives. */
object XLog {
    /** Java callers written against a companion object reach the same logger. */
    @JvmField val Companion = this

    /** The logger itself, for callers that fetch it first. */
    @JvmStatic val logger: XLog get() = this

    /**
     * Writes only one info line; the logger holds no state to set up.
     */
    @JvmStatic fun init() = Log.i("XLog", "logger ready")

    @JvmStatic fun log(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun d(tag: String?, msg: String?) = Log.d(tag, msg.toString())
    @JvmStatic fun i(tag: String?, msg: String?) = Log.i(tag, msg.toString())
    @JvmStatic fun w(tag: String?, msg: String?) = Log.w(tag, msg.toString())
    @JvmStatic fun e(tag: String?, msg: String?) = Log.e(tag, msg.toString())
    @JvmStatic fun debug(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun error(tag: String?, msg: String?) = e(tag, msg)
}
