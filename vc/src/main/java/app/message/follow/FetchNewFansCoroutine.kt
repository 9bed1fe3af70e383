/*
 * Recounts unread new fans from the database and publishes that count.
 */
package app.message.follow

import app.im.message.CommonUtils
import com.obnotro.vc.database.UserDatabase

suspend fun FollowManager.fetchNewFansCoroutine() {
    newFansCount =  UserDatabase.userProfileDao().getNewFans().size
    CommonUtils.updateLiveData(newFansCountLiveData, newFansCount)
}
