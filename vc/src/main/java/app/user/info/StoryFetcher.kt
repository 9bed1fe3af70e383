/*
 * Loads the story list through the manager's repository.
 */
package app.user.info

import com.obnotro.vc.bean.Story

class StoryFetcher(private val manager: UserInfoMgr) {
    suspend fun fetch(): List<Story> {
        return manager.userRepository.getStories()
    }
}
