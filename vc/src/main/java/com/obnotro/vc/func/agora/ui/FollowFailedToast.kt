/*
 * A singleton two-argument callback, for (Int, String) handlers, showing one string-resource
 * toast.
 */
package com.obnotro.vc.func.agora.ui

import app.image.ToastUtils
import com.video.andr.R

/**
 * Both arguments are ignored; the toast text never varies.
 */
object FollowFailedToast : Function2<Int, String, Unit> {

    override fun invoke(i: Int, s: String) {
        ToastUtils.showToastRes(R.string.jm)
    }

}
