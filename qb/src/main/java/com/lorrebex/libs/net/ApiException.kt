/*
 * A server error carrying the reply's code and message; code 5 with "bad" reads "5: bad".
 */
package com.lorrebex.libs.net

/** A reply the server answered with a non-zero code. */
class ApiException(val code: Int, val msg: String?) : Exception("$code: $msg") {
    fun code(): Int = code
    fun message(): String? = msg

    @JvmName("codeOf")
    fun getCode(): Int = code

    @JvmName("msgOf")
    fun getMsg(): String? = msg
}
