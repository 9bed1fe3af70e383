/*
 * Looks up where a user was recommended by their uid, in a map that can be read from any thread.
 * When nothing is kept for a uid, type and position come back as empty strings and the trace id as
 * null.
 */
package com.lorrebex.qb.features.home.recommend

/** Where a user was recommended (list type, position, trace id) for the chat click statistics; a user no list recommended has none. */
object RecommendHelper {
    private class Source(val type: String, val position: String, val traceId: String?)

    private val sources = java.util.concurrent.ConcurrentHashMap<String, Source>()

    fun getRecommendType(uid: String): String = sources[uid]?.type.orEmpty()

    fun getRecommendPosition(uid: String): String = sources[uid]?.position.orEmpty()

    fun getRecommendTraceId(uid: String): String? = sources[uid]?.traceId
}
