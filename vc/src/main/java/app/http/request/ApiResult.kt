/*
 * Sealed result type whose only case here, Error, carries an error code and message.
 */
package app.http.request

sealed class ApiResult<out T> {
    data class Error(
        val errorCode: Int,
        val errorMsg: String
    ) : ApiResult<Nothing>()
}
