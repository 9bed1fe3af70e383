/*
 * Sends an UpdateProfileRequest built with only lang passed, and returns the repository's
 * response.
 */
package app.user.info

import com.obnotro.vc.bean.UpdateProfileRequest

internal class UpdateLangCoroutine(
    private val lang: String,
    private val manager: UserInfoMgr
) {
    suspend operator fun invoke() = manager.userRepository.updateUserProfile(
        UpdateProfileRequest(lang = lang)
    )
}
