package app.subs

import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.SubsPurchaseInfo
import com.obnotro.vc.database.AppDatabase

/**
 * Body of SubsMgr.subsVerifyError: stores the failed purchase (with the current user id)
 * in the database so SubsMgr.checkSubs can retry it later.
 */
suspend fun subsVerifyErrorCoroutine(orderId: String, token: String, productId: String) {
    // The purchase is stored under the current userId2, and the empty string and 0 fill the
    // remaining fields.
    val purInfo = SubsPurchaseInfo(
        orderId, UserInfoMgr.instance.userId2, token, productId, "", 0,
    )
    AppDatabase.getInstance().getSubsPurchaseDao().insert(purInfo)
}
