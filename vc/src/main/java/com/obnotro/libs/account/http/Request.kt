/*
 * A Builder collects the method, host, path, headers and body, and build copies the header map
 * into the new Request, so later builder calls do not change requests already built. getHeaders
 * turns that copy into OkHttp Headers on each call, and Params turns its entries into a query
 * string.
 */
package com.obnotro.libs.account.http

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.json.JSONObject
import java.net.URLEncoder

/**
 * One account-server request: host + resource path, optional query parameters, headers and a JSON body.
 */
class Request private constructor(
    val method: String,
    private val host: String,
    val resource: String,
    val param: Params,
    private val headerMap: Map<String, String>,
    val body: String?
) {
    fun getUrl(): String = host

    fun getHeaders(): Headers = headerMap.toHeaders()

    /** Query parameters, encoded as `k=v&k2=v2` (UTF-8); empty when none were added. */
    class Params {
        // Insertion order is kept; putting an existing key again replaces its value but keeps its
        // place.
        private val values = LinkedHashMap<String, String>()

        fun put(key: String, value: String) {
            values[key] = value
        }

        // Example: put("a", "1") then put("b", "x y") gives a=1&b=x+y, since URLEncoder writes a
        // space as +. With no entries, joinToString returns an empty result.
        fun encode(): String = values.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
    }

    class Builder {
        var method: String = "GET"
        var host: String = ""
        var path: String = ""
        @JvmField
        val headers = LinkedHashMap<String, String>()
        @JvmField
        var body: String? = null
        private val params = Params()

        fun host(host: String): Builder = apply { this.host = host }

        fun path(path: String): Builder = apply { this.path = path }

        fun addHeader(name: String, value: String): Builder = apply { headers[name] = value }

        /** Sets the header when [replace] is true or the header is not set yet. */
        fun header(replace: Boolean, name: String, value: String): Builder = apply {
            // Example: with Accept already set, header(false, "Accept", v) keeps the old value and
            // header(true, ...) overwrites it; addHeader always overwrites.
            if (replace || !headers.containsKey(name)) headers[name] = value
        }

        /** Sets the authorization header (only when [value] is non-empty) and the JSON body. */
        fun withAuthorization(name: String, value: String, json: JSONObject): Builder = apply {
            // An empty value leaves any existing header in place, but the body is replaced on
            // every call.
            if (value.isNotEmpty()) headers[name] = value
            body = json.toString()
        }

        fun build(): Request = Request(method, host, path, params, LinkedHashMap(headers), body)
    }
}
