/*
 * Replays charge and point requests cached in the user database and, when enabled, pre-deducts for
 * paid outgoing messages. requestCache fires one independent request per stored record of type 1
 * or 2. A failure only logs, so that record is sent again on the next call, and records of any
 * other type are never sent or deleted. preDeductOnSend bumps the wallet count and then publishes
 * balances.
 */
package app.chat

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.im.model.BaseMessage
import app.im.session.WalletManager
import com.obnotro.common.XLog
import com.obnotro.vc.bean.MessageRequest
import com.obnotro.vc.database.UserDatabase

class PointSystem {

    val pointsApi: ApiService = ServiceFactory.getService(ApiService::class.java)
    var lastCheckTime = 0L
    var requesting = false
    /**
     * Defaults to false, so preDeductOnSend returns at once until a caller sets it.
     */
    var preDeductEnabled = false  // 是否启用预扣费

    // Replays cached pay (type 1) and point (type 2) requests; a record is removed once its request succeeds.
    fun requestCache() {
        val cacheList = UserDatabase.chatRecordDao().getAll()
        for (records in cacheList) {
            if (records.type == 1) {
                CommonUtils.launchRequest({
                    pointsApi.payMessage(MessageRequest(records.targetId, records.msgId))
                }, { response ->
                    UserDatabase.chatRecordDao().deleteByMsgId(records.msgId)
                    XLog.log("about_chat", "扣费接口成功" + response)
                }, { code, _ ->
                    XLog.log("about_chat", "扣费接口失败，错误码：" + code)
                })
            } else if (records.type == 2) {
                CommonUtils.launchRequest({
                    pointsApi.getPayChatPoint(MessageRequest(records.targetId, records.msgId))
                }, { response ->
                    UserDatabase.chatRecordDao().deleteByMsgId(records.msgId)
                    XLog.log("about_chat", "获取积分接口成功" + response)
                }, { code, _ ->
                    XLog.log("about_chat", "获取积分接口失败，错误码：$code")
                })
            }
        }
    }

    fun preDeductOnSend(msg: BaseMessage) {
        if (!preDeductEnabled) return
        if (msg.paid) {
            XLog.log("about_chat", "发送消息开始预扣费")
            // Counts a deduction as pending before the balances are published again.
            WalletManager.videoCount++
            if (WalletManager.videoCount < 0) {
                WalletManager.videoCount = 0
            }
            WalletManager.publishBalances()
        }
    }
}
