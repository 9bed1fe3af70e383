/*
 * When the Boolean LiveData emits true, picks one visible recommended user who accepts
 * notifications, is offline and was last seen recently. It marks that user online now, records the
 * user in RecommendViewModel.recommendedUsers and refreshes the user's card through the fragment
 * adapter. Candidates come from the tags of the visible grid item views, and isWithinMinutes
 * decides recency with the same server-or-device clock.
 */
package app.recommend

import com.obnotro.vc.func.recommend.RecommendFragment
import com.obnotro.vc.func.recommend.RecommendViewModel
import android.os.SystemClock
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.obnotro.common.XLog
import app.image.ServerTimeSync
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import app.im.user.config.VcConfig

class VirtualOnlineObserver(private val fragment: RecommendFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b != true) return
        // The list must use a GridLayoutManager; any other manager makes this cast throw.
        val layoutManager = fragment.binding.recommendList.layoutManager as GridLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val profiles = mutableListOf<UserProfile>()
        // Only item views whose tag is a UserProfile count; positions with no laid-out view are
        // skipped.
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val itemView = layoutManager.findViewByPosition(i)
            val tag = itemView?.tag
            if (tag is UserProfile) {
                profiles.add(tag)
            }
        }
        val listQualifyingUsers = mutableListOf<UserProfile>()
        profiles.forEach {
            if (it.individualConfig?.acceptNotify == true && it.onlineStatus?.online == false) {
                val lastTime = it.onlineStatus?.lastTime
                if (lastTime != null && isWithinMinutes(lastTime)) {
                    listQualifyingUsers.add(it)
                }
            }
        }
        // A null pick ends the call without touching the adapter.
        val picked = if (listQualifyingUsers.isEmpty()) {
            XLog.log("RecommendViewModel", "当前页面没有用户满足成为虚拟在线用户")
            null
        } else {
            // Each call may pick a different user among the candidates.
            val randomUser = listQualifyingUsers.random()
            randomUser.onlineStatus = UserOnlineStatus(
                true,
                true,
                if (ServerTimeSync.isSynced) {
                    SystemClock.elapsedRealtime() + ServerTimeSync.offset
                } else {
                    System.currentTimeMillis()
                }
            )
            // Membership uses UserProfile equality, so a user who is already listed is not added
            // twice.
            if (!RecommendViewModel.recommendedUsers.contains(randomUser)) {
                RecommendViewModel.recommendedUsers.add(randomUser)
            }
            XLog.log("RecommendViewModel", "当前虚拟在线用户是：$randomUser")
            randomUser
        } ?: return
        fragment.adapter.updateProfile(picked)
    }

    private fun isWithinMinutes(timestamp: Long): Boolean {
        // 已同步则用服务器时间，未同步用系统时间
        val targetTime = if (ServerTimeSync.isSynced) {
            SystemClock.elapsedRealtime() + ServerTimeSync.offset
        } else {
            System.currentTimeMillis()
        }
        // The window is showReduction hours in seconds: with showReduction 2, a lastTime 90
        // minutes ago gives 5400 < 7200 and qualifies.
        val diff = (targetTime - timestamp) / 1000
        return diff < VcConfig.getInstance().showReduction * 60 * 60
    }
}
