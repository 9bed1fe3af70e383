/*
 * Suspending wrapper that returns the result of the repository's extendLogin call.
 */
package app.user.info

internal class TokenRenewalCoroutine(
    private val manager: UserInfoMgr
) {
    suspend operator fun invoke() = manager.userRepository.extendLogin()
}
