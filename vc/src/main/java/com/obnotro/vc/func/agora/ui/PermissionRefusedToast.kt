/*
 * A callback that takes an Int and a String, ignores both, and shows one fixed toast.
 */
package com.obnotro.vc.func.agora.ui

import app.image.ToastUtils
import com.video.andr.R

object PermissionRefusedToast : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        ToastUtils.showToastRes(R.string.z1)
    }

}
