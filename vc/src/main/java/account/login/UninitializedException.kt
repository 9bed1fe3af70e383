/*
 * Exception type that also exposes one shared instance through its companion.
 */
package account.login

class UninitializedException
    : Exception() {
    companion object {
        val instance : UninitializedException = UninitializedException()
    }
}
