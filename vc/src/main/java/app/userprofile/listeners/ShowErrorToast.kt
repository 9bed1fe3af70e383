/*
 * Ignores both its Int and String arguments and always toasts string resource z1.
 */
package app.userprofile.listeners

import app.image.ToastUtils
import com.video.andr.R

internal object ShowErrorToast : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        ToastUtils.showToastRes(R.string.z1)
    }
}
