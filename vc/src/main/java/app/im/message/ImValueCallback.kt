/*
 * Result contract for IM calls that return a value of type T or fail.
 */
package app.im.message

interface ImValueCallback<T> {
    fun onSuccess(result: T)
    fun onError(code: Int, error: String)
}
