/*
 * Keeps one UpdateClient per process through a holder object. Its retrofit must be assigned before
 * it is read, or lateinit throws.
 */
package app.update.api

import retrofit2.Retrofit

internal class UpdateClient private constructor() {

    companion object {
        val instance: UpdateClient
            get() = Holder.instance
    }

    private object Holder {
        val instance = UpdateClient()
    }

    lateinit var retrofit: Retrofit
}
