/*
 * Error callback that toasts the message text and ignores the numeric code.
 */
package app.userprofile.dialog.listeners

import app.image.ToastUtils

object ToastMessageLambda : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showToast(msg)
    }
}
