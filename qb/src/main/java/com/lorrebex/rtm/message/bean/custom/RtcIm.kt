/*
 * Holds an action name and its payload, both empty by default, and exposes them read-only.
 */
package com.lorrebex.rtm.message.bean.custom

/** A line of a call's text chat ([action] "message") or the sender's language ("language"), in [data]. */
class RtcIm(private val action: String = "", private val data: String = "") {
    fun action(): String = action
    fun data(): String = data
}
