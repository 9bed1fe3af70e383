/*
 * Adapts ImCallback to optional lambdas. An error first calls manager.logout2() and then forwards
 * the code and message, while success just forwards.
 */
package app.user.info

import app.im.message.ImCallback

class ResultCallback(
    private val onSuccess: (() -> Unit)?,
    private val manager: UserInfoMgr,
    private val onError: ((Int, String) -> Unit)?
) : ImCallback {

    override fun onError(code: Int, errorMsg: String) {
        manager.logout2()
        onError?.invoke(code, errorMsg)
    }

    override fun onSuccess() {
        onSuccess?.invoke()
    }
}
