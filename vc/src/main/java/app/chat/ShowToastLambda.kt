/*
 * Each invocation shows a toast whose text comes from a string resource.
 */
package app.chat

import app.image.ToastUtils
import app.image.ViewUtils
import com.video.andr.R

internal object ShowToastLambda : () -> Unit {
    override fun invoke() {
        ToastUtils
            .showToast(ViewUtils.getString(R.string.k7))
    }
}
