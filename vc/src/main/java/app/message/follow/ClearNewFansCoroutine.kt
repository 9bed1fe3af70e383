/*
 * Clears new fans by deleting their stored profiles, zeroing FollowManager's in-memory count and
 * posting zero to its observers.
 */
package app.message.follow

import app.im.message.CommonUtils
import com.obnotro.vc.database.UserDatabase

suspend fun clearNewFansCoroutine() {
    val userProfiles = UserDatabase.userProfileDao().getNewFans()
    FollowManager.getInstance().newFansCount = 0
    // Deletes only the profiles read above; new fans stored after that query stay in the database.
    UserDatabase.userProfileDao().deleteAll(userProfiles)
    CommonUtils.updateLiveData(FollowManager.getInstance().newFansCountLiveData, 0)
}
