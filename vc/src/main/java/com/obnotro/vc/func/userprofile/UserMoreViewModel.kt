/*
 * Runs the profile actions block, unblock, follow, unfollow and report as suspend calls. Each one
 * sends its ApiService request first and then updates local state: block adds a BlockRecord row,
 * while follow and unBlock remove it. Every action posts a UserRelationEvent with its own code,
 * and block, follow and unfollow also call FollowManager.notifyFanChange. Because the request
 * comes first, a request that throws leaves the database and events untouched.
 */
package com.obnotro.vc.func.userprofile

import androidx.lifecycle.ViewModel
import app.agora.event.UserRelationEvent
import app.feedback.FeedbackParams
import app.message.follow.FollowManager
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.Block
import com.obnotro.vc.bean.BlockRecord
import com.obnotro.vc.bean.Follow
import com.obnotro.vc.bean.ReportRequest
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import org.greenrobot.eventbus.EventBus

class UserMoreViewModel : ViewModel() {

    @JvmField var profile: UserProfile? = null
    /**
     * Goes into every ReportRequest, and stays 0 until a caller sets it.
     */
    @JvmField var reportSource: Int = 0

    suspend fun block(userProfile: UserProfile) {
        val api = ServiceFactory.getService(ApiService::class.java)

        api.muteUser(Block(userProfile.id))

        UserDatabase.blockRecordDao().insert(BlockRecord(userProfile.id))
        EventBus.getDefault().post(UserRelationEvent(userProfile.id, 3))
        FollowManager.getInstance().notifyFanChange(userProfile, 1)

    }

    suspend fun follow(userProfile: UserProfile) {
        val api = ServiceFactory.getService(ApiService::class.java)

        api.followUser(Follow(userProfile.id))

        EventBus.getDefault().post(UserRelationEvent(userProfile.id, 1))
        // Following a user also removes any local block record for them.
        UserDatabase.blockRecordDao().delete(BlockRecord(userProfile.id))
        FollowManager.getInstance().notifyFanChange(userProfile, 0)
    }

    suspend fun report(
        targetId: Long,
        reasonTitle: String,
        reportType: Int,
        description: String?,
        remark: String
    ) {
        val api = ServiceFactory.getService(ApiService::class.java)
        // If this throws, the feedback request and the event below are not sent.
        api.reportUser(ReportRequest(targetId, reportType, description, reportSource))

        val context = BaseApplication.getApplication()
        val userProfile = UserInfoMgr.getInstance().userProfile.value
        // A second request sends the report as feedback text built from the target id, reason
        // title and remark, with the current user's email, or an empty string when no profile is
        // loaded.
        val params = FeedbackParams.buildParams(
            context,
            "268",
            userProfile?.email ?: "",
            "[RP{视频}]:${targetId} ${reasonTitle}\n${remark}",
            4,
            UserInfoMgr.getInstance().userId2,
            ""
        )
        ServiceFactory.getService(ApiService::class.java).getFeedbackDescription(params)

        EventBus.getDefault().post(UserRelationEvent(targetId, 5))
    }

    suspend fun unBlock(targetId: Long) {
        val api = ServiceFactory.getService(ApiService::class.java)
        api.unmuteUser(Block(targetId))
        UserDatabase.blockRecordDao().delete(BlockRecord(targetId))
        EventBus.getDefault().post(UserRelationEvent(targetId, 4))
    }

    suspend fun unfollow(userProfile: UserProfile) {
        val api = ServiceFactory.getService(ApiService::class.java)

        api.unfollowUser(Follow(userProfile.id))

        EventBus.getDefault().post(UserRelationEvent(userProfile.id, 2))
        FollowManager.getInstance().notifyFanChange(userProfile, 1)
    }


}
