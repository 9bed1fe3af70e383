/*
 * Shared Moshi instance; for every type, StringAndListAdapterFactory is consulted before the
 * Kotlin reflection factory.
 */
package app.http.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiHolder {
    private val moshi = Moshi.Builder().apply {
        add(StringAndListAdapterFactory())
        add(KotlinJsonAdapterFactory())
    }.build()

    fun getMoshi() = moshi
}
