/*
 * Like ProfileCallback, but the message may be null and cancellation is reported.
 */
package account.login.listener

import com.obnotro.libs.account.bean.ThirdUserProfile

interface ProfileListener {
    fun onSuccess(profile: ThirdUserProfile)
    fun onError(code: Int, message: String?)
    fun onCancel()
}
