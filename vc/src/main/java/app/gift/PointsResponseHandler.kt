/*
 * Adds the returned points to WalletManager when a response exists.
 */
package app.gift

import app.im.session.WalletManager
import com.obnotro.vc.bean.PointsResponse

/**
 * 积分响应处理器
 */
class PointsResponseHandler(
    private val callback: (Int) -> Unit
) : (PointsResponse?) -> Unit {

    override fun invoke(response: PointsResponse?) {
        response?.let {
            WalletManager.addPoints(it.points)
        }
        // Reports 0 even when the response is null.
        callback(0)
    }
}
