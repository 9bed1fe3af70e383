/*
 * Callback taking Unit that toasts string resource jo on every call.
 */
package app.userprofile.listeners

import app.image.ToastUtils
import com.video.andr.R

internal object ShowNoticeToast : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.showToastRes(R.string.jo)
    }
}
