/*
 * Applies a follow notice to the local fans data. A message with inst 19 and a data payload
 * becomes a UserProfile, which is stored or deleted. The unread counter is then adjusted, the
 * add/remove and count LiveData are updated, and the administrator conversation is refreshed.
 */
package app.message.follow

import app.im.message.CommonUtils
import app.im.model.BaseMessage
import app.im.message.MessageSender as MessageManager
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase

fun FollowManager.handleFollowImCoroutine(customMessage: BaseMessage) {
    // The cast throws for anything that is not a CustomMessage; handleIM only forwards
    // CustomMessage instances.
    val message = customMessage as CustomMessage
    if (message.inst == 19) {

        val userFollowedBean = message.userFollowedBean ?: return
        val data = userFollowedBean.data ?: return
        val userId = data.userId
        val nickname = data.nickname
        val avatar = data.avatar
        val gender = data.gender
        val age = data.age
        val verifyState = data.verifyState
        val userProfile = UserProfile(userId, "", nickname = nickname, avatar = avatar, gender = gender, age = age, verifyState = verifyState)
        // Type 0 means a new follower; any other type is handled as an unfollow.
        if (data.type == 0) {
            userProfile.isNewFans = true
            UserDatabase.userProfileDao().insert(userProfile)
            newFansCount++
            CommonUtils.updateLiveData(newFansLiveData, Pair(true, userProfile))
            //同时把关注者新增或者删除推送出去
        } else {
            UserDatabase.userProfileDao().delete(userProfile)
            // The counter never drops below zero, so an unfollow arriving at count 0 leaves it at
            // 0.
            if(newFansCount > 0){
                newFansCount--
            }
            CommonUtils.updateLiveData(newFansLiveData, Pair(false, userProfile))
            //同时把关注者新增或者删除推送出去
        }
        CommonUtils.updateLiveData(newFansCountLiveData, newFansCount)
        MessageManager.refreshConversation("administrator")
    }
}
