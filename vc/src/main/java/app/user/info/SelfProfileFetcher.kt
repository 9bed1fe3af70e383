/*
 * Loads the personal profile through the manager's repository.
 */
package app.user.info

class SelfProfileFetcher(private val manager: UserInfoMgr) {
    suspend fun fetch(): com.obnotro.vc.bean.UserProfile {
        return manager.userRepository.getPersonalProfile()
    }
}
