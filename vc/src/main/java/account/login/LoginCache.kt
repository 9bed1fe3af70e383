package account.login

internal object LoginCache {
    var cacheEnabled: Boolean = false

    /**
     * Four slots, all null until filled.
     */
    val cacheKeys = arrayOfNulls<String>(4)
}
