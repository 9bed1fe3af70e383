/*
 * A singleton Unit-argument callback that shows a single string-resource toast when called.
 */
package com.obnotro.vc.func.agora.ui

import app.image.ToastUtils
import com.video.andr.R

/**
 * Argument is ignored; always shows the same fixed toast.
 */
object UnfollowedToast : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        ToastUtils.showToastRes(R.string.z2)
    }
}
