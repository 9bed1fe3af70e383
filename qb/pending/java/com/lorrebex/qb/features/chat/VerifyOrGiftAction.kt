package com.lorrebex.qb.features.chat

import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.StringRes
import com.lorrebex.qb.features.verification.RealVerifyIntroActivity
import com.lorrebex.qb.manager.LoginUserManager

/**
 * Auth state 2 only shows a toast; any other state opens the real-person verification intro.
 */
class VerifyOrGiftAction(private val activity: ChatToUserActivity) : () -> Unit {
    override fun invoke() {
        if (LoginUserManager.getAuthState2() == 2) {
            ToastUtils.showToast(this.activity, StringRes.gd)
        } else {
            RealVerifyIntroActivity.start(this.activity)
        }
    }
}
