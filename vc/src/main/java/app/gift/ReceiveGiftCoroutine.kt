package app.gift

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.ReceiveGiftRequest

/**
 * 领取礼物协程实现
 */
suspend fun receiveGiftCoroutine(giftId: Long) =
    ServiceFactory.getService(ApiService::class.java).receiveGift(ReceiveGiftRequest(giftId))
