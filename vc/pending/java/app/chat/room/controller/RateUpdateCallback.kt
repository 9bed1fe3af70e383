/*
 * Copies an exchange-rate response into a PriceInfo, then calls loadRates so its prices are
 * recomputed, and logs the resulting prices.
 */
package app.chat.room.controller

import com.obnotro.common.XLog
import com.obnotro.vc.bean.ExchangeRateVo

class RateUpdateCallback(
    private val owner: PriceInfo
) : (ExchangeRateVo?) -> Unit {

    override fun invoke(vo: ExchangeRateVo?) {
        owner.pointScale = vo?.rate ?: 0.02f
        // All base rates are reset to 1 before the loop, so a type missing from the response, or a
        // null response, leaves 1; types other than 1 to 4 are ignored.
        owner.videoBaseRate = 1f
        owner.messageBaseRate = 1f
        owner.giftBaseRate = 1f
        owner.recommendBaseRate = 1f
        vo?.baseRates?.forEach {
            when (it.baseRateType) {
                1 -> owner.videoBaseRate = it.baseRate
                2 -> owner.giftBaseRate = it.baseRate
                3 -> owner.messageBaseRate = it.baseRate
                4 -> owner.recommendBaseRate = it.baseRate
            }
        }
        owner.loadRates()
        XLog.d(
            "user_info",
            "获取用户自身价格信息[消息价格：${owner.getPriceSend2()}，视频价格：${owner.getPriceAgora2()}，随机视频价格：${owner.getPriceMatchVideo2()}，积分分成比例：${owner.getPointScale2()}，基础汇率：${owner.rateArrays}}"
        )
    }
}
