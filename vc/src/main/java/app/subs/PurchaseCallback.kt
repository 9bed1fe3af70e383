package app.subs

import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.SubsPurchaseInfo
import com.obnotro.vc.database.AppDatabase

/**
 * Verification result for a stored purchase; on success deletes the stored
 * SubsPurchaseInfo from the database and refreshes the user info.
 */
class PurchaseCallback(private val info: SubsPurchaseInfo) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Deleting only on success keeps the row for the next checkSubs retry when
            // verification fails.
            AppDatabase.getInstance().getSubsPurchaseDao().delete(info)
            // Refreshing the user info lets the new subscription state take effect.
            UserInfoMgr.instance.runWithCallbacks(true, onComplete = SubsCheckCallback)
        }
    }
}
