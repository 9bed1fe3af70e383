/*
 * Serves four cached strings by slot, but every getter throws IllegalArgumentException until
 * cacheEnabled is set true.
 */
package account.login

internal object LoginCache {
    @JvmField var cacheEnabled: Boolean = false

    /**
     * Four slots, all null until filled.
     */
    @JvmField val cacheKeys = arrayOfNulls<String>(4)

    fun getAppId(): String? = key(0)

    fun getAppKey(): String? = key(1)

    fun getSignature(): String? = key(2)

    fun getSecretKey(): String? = key(3)

    private fun key(index: Int): String? {
        require(cacheEnabled) { "the context have not init" }
        // Unfilled slots return null even when enabled.
        return cacheKeys[index]
    }
}
