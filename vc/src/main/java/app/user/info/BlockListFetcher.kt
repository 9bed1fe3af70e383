/*
 * Asks the manager's repository for the mute list, passing null as its argument.
 */
package app.user.info

class BlockListFetcher(private val manager: UserInfoMgr) {
    suspend fun fetch(): com.obnotro.vc.bean.BlockList {
        return manager.userRepository.getMyMuteList(null)
    }
}
