/*
 * Reports a third-party profile plus new-user flag, or an error, or cancellation.
 */
package account.login.listener

import com.obnotro.libs.account.bean.ThirdUserProfile

interface ThirdLoginListener {
    fun onSuccess(profile: ThirdUserProfile, isNewUser: Boolean)
    fun onError(code: Int, message: String?)
    fun onCancel()
}
