package app.message.follow

import app.im.message.CommonUtils
import com.obnotro.vc.database.UserDatabase

suspend fun clearNewFansCoroutine() {
    val userProfiles = UserDatabase.recommendFilterDao.getNewFans()
    // Only the LiveData is reset; FollowManager.newFansCount keeps its old value.
    UserDatabase.recommendFilterDao.clearNewFans(userProfiles)
    CommonUtils.updateLiveData(FollowManager.getInstance().newFansCountLiveData, 0)
}
