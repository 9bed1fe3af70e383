/*
 * Copies the signed-in user's saved filter from the database into the manager; with no saved row
 * the current filter stays as it is.
 */
package app.recommend

import com.obnotro.vc.database.UserDatabase
import app.user.info.UserInfoMgr

class LoadRecommendFilterCoroutine(private val manager: RecommendManager) {
    fun run() {
        UserDatabase.recommendFilterDao().findByUserId(UserInfoMgr.getInstance().getUserId2())?.let {
            manager.filter = it
        }
    }
}
