/*
 * Callable that checks the login user's auth state: the value 2 shows a toast, and any other value
 * opens the real-verification intro screen.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.features.verification.RealVerifyIntroActivity
import com.lorrebex.qb.manager.LoginUserManager

class VerifyOrGiftAction(private val activity: ChatToUserActivity) : () -> Unit {
    override fun invoke() {
        if (LoginUserManager.authState2 == 2) {
            ToastUtils.show(this.activity, R.string.gd)
        } else {
            RealVerifyIntroActivity.launch(this.activity)
        }
    }
}
