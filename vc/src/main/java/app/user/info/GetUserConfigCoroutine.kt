/*
 * Suspending wrapper that returns the repository's getUserConfig result, called with a null
 * argument.
 */
package app.user.info

internal class GetUserConfigCoroutine(
    private val manager: UserInfoMgr
) {
    suspend operator fun invoke() = manager.userRepository.getUserConfig(null)
}
