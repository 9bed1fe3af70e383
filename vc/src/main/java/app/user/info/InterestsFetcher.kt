/*
 * Returns the repository's interest list, first seeding the manager's in-memory list from the
 * database cache unless a refresh is forced.
 */
package app.user.info

import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.database.AppDatabase

class InterestsFetcher(
    private val forceRefresh: Boolean,
    private val manager: UserInfoMgr
) {
    suspend fun fetch(): List<UserInterest> {
        if (!forceRefresh) {
            val cached = AppDatabase.getInstance().getUserInterestDao().getAll()
            // An empty cache leaves the current in-memory list untouched.
            if (cached.isNotEmpty()) {
                manager.allInterests.clear()
                manager.allInterests.addAll(cached)
            }
        }
        return manager.userRepository.getUserInterests()
    }
}
