package app.message.follow

import app.im.message.CommonUtils
import com.obnotro.vc.database.UserDatabase

suspend fun clearNewFansCoroutine() {
    val userProfiles = UserDatabase.userProfileDao().getNewFans()
    // Only the LiveData is reset; FollowManager.newFansCount keeps its old value.
    UserDatabase.userProfileDao().deleteAll(userProfiles)
    CommonUtils.updateLiveData(FollowManager.getInstance().newFansCountLiveData, 0)
}
