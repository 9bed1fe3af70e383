/*
 * A success callback taking a Unit result that answers with one fixed toast.
 */
package com.obnotro.vc.func.userprofile

import app.image.ToastUtils
import com.video.andr.R

/**
 * Ignores its Unit argument and only shows the jo string.
 */
object FollowingToast : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtils.showToastRes(R.string.jo)
    }

}
