/*
 * Unchecked exception carrying an integer error code and a nullable message.
 */
package app.http.request

data class RequestException(
  val errorCode: Int,
  val errorMsg: String?
) : RuntimeException()
