package account.login.listener

internal interface ExceptionLoginCallback {
    fun onSuccess(accessToken: String)
    /**
     * Also hands over the exception that caused the failure.
     */
    fun onError(code: Int, message: String, e: Exception)
}
