package app.user.info

import com.obnotro.vc.database.AppDatabase

/**
 * Replaces the in-memory interests and caches the same list.
 */
class InterestsCallback(private val manager: UserInfoMgr) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        manager.getInterests().clear()
        manager.getInterests().addAll(list)
        AppDatabase.getInstance().getNetwork304Dao().insertAll(list)
    }
}
