package app.recommend

import com.obnotro.vc.database.UserDatabase
import app.user.info.UserInfoMgr

class InitRecommendCoroutine {
    fun run() {
        // Runs the database call on the caller's thread. It must not be called from the main
        // thread.
        UserDatabase.getUserProfileDao().initRecommendFilter(UserInfoMgr.getInstance().getUserId2())
    }
}
