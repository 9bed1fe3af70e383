/*
 * A singleton one-argument callback taking Unit that shows one string-resource toast.
 */
package com.obnotro.vc.func.agora.ui

import app.image.ToastUtils
import com.video.andr.R

/**
 * Ignores its argument; every call shows the same toast.
 */
object FollowingToast : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        ToastUtils.showToastRes(R.string.jo)
    }

}
