package app.gift

import app.http.request.ApiService
import app.http.request.ServiceFactory

/**
 * 加载礼物面板数据的方法
 */
suspend fun loadGiftPanel() =
    ServiceFactory.getService(ApiService::class.java).getGiftPanel("KEY304_GIFT")
