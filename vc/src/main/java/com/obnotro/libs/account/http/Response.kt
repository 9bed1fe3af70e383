/*
 * Copies an OkHttp response's status code and body text at construction, so later reads need no
 * I/O and cannot fail.
 */
package com.obnotro.libs.account.http

/**
 * The account server's answer: HTTP status code and the body text, read once when it arrives
 * (OkHttp bodies can be read only once).
 */
class Response(raw: okhttp3.Response) {
    @JvmField
    val code: Int = raw.code
    private val bodyText: String? = raw.body?.string()

    fun body(): String? = bodyText
}
