package app.recommend

import com.obnotro.vc.database.UserDatabase
import app.user.info.UserInfoMgr
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend block RecommendStoryLoadingObserver launches in the manager's IO scope; the
 * constructor argument is the (unused) continuation of that launch.
 */
class InitRecommendCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = run()

    fun run() {
        // Runs the database call on the caller's thread. It must not be called from the main
        // thread.
        UserDatabase.recommendFilterDao().deleteByUserId(UserInfoMgr.getInstance().getUserId2())
    }
}
