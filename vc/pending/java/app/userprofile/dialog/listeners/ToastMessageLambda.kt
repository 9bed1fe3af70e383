package app.userprofile.dialog.listeners

import app.chat.common.utils.ToastUtils

object ToastMessageLambda : (Int, String) -> Unit {
    /**
     * The error code is ignored; only the message text is shown.
     */
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showToast(msg)
    }
}
