/*
 * A success callback taking a Unit result that answers with one fixed toast.
 */
package com.obnotro.vc.func.userprofile

import app.image.ToastUtils
import com.video.andr.R

/**
 * Ignores its Unit argument and only shows the z2 string.
 */
object UnfollowedToast : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.showToastRes(R.string.z2)
    }

}
