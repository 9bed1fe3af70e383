/*
 * Ignores both arguments and always shows one fixed string resource as a toast.
 */
package com.obnotro.vc.func.userprofile

import app.image.ToastUtils
import com.video.andr.R

object UnfollowFailedToast : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        ToastUtils.showToastRes(R.string.z1)
    }

}
