/*
 * A failure callback of the (code, message) shape that answers every failure with the same fixed
 * toast.
 */
package com.obnotro.vc.func.userprofile

import app.image.ToastUtils
import com.video.andr.R

/**
 * Ignores both arguments and only shows the jm string.
 */
object FollowFailedToast : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        ToastUtils.showToastRes(R.string.jm)
    }

}
