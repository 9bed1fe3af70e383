/*
 * All the named accessors delegate to fullUrl, so they share one rule.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient

/** Avatar paths as the server stores them, made into urls (a path is on the server's file store; a url stays). */
object AvatarUrls {
    fun fullUrl(path: String?): String? = when {
        path.isNullOrEmpty() -> null
        // A path starting with "http" (https included) is returned as is; otherwise base and path
        // are joined by exactly one slash, so "h/" and "/a.png" give "h/a.png".
        path.startsWith("http") -> path
        else -> ApiClient.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }

    fun getAvatarUrl(path: String?): String? = fullUrl(path)

    fun resolve(path: String?): String? = fullUrl(path)

    fun wrap(path: String?): String? = fullUrl(path)

    fun getImageUrl(path: String?): String? = fullUrl(path)

    fun toUrl(path: String?): String? = fullUrl(path)
}
