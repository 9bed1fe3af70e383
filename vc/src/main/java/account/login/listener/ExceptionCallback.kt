package account.login.listener

internal interface ExceptionCallback {
    fun onSuccess(accessToken: String)
    /**
     * Error path passes the causing exception as well.
     */
    fun onError(code: Int, message: String, e: Exception)
}
