/*
 * Callback taking Unit that toasts string resource z2 on every call.
 */
package app.userprofile.listeners

import app.image.ToastUtils
import com.video.andr.R

internal object ShowInfoToast : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.showToastRes(R.string.z2)
    }
}
