/*
 * Replaces the manager's in-memory interest list with the fetched one and writes the same list to
 * the app database.
 */
package app.user.info

import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.database.AppDatabase

class InterestsCallback(private val manager: UserInfoMgr) : (List<UserInterest>) -> Unit {
    override fun invoke(list: List<UserInterest>) {
        manager.allInterests.clear()
        manager.allInterests.addAll(list)
        AppDatabase.getInstance().getUserInterestDao().insertAll(list)
    }
}
