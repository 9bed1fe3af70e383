/*
 * Delivers a ThirdUserProfile, or an error code with a non-null message.
 */
package account.login.listener

import com.obnotro.libs.account.bean.ThirdUserProfile

interface ProfileCallback {
    fun onSuccess(profile: ThirdUserProfile)
    fun onError(code: Int, message: String)
}
