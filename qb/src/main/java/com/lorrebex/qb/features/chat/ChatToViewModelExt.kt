/*
 * Extension functions on ChatViewModel that run the chat screen's unlock, strike-up,
 * greeting-card, female-guide gift, reward and statistics logic. The message hooks onSendStart,
 * onMessageSent and onMessageReceived set a message's sendStatus and then call helpers such as
 * addMessage, recordUnread, addScore and recordResponseDuration. The history checks
 * (checkGreetState, checkFemaleGuideState, checkInviteCardReply, checkGiftGuideReply) read
 * historyMessages and inviteStatusList, set shared view-model fields such as isChatUnlocked,
 * greetMessage and femaleGuideMessage, and finish with updateChatState. Server uploads run without
 * blocking the caller: exceptions become ApiResult codes from -100 to -500, and failures go to
 * AppDispatchers.handleResult. cacheLoadingMessages and restoreLoadingMessages share one
 * preference key per target, so IDs saved by one are read back by the other.
 */
package com.lorrebex.qb.features.chat

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.net.AmountRequest
import com.lorrebex.libs.net.AmountResponse
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.CardItem
import com.lorrebex.libs.net.CardRequest
import com.lorrebex.libs.net.CardResponse
import com.lorrebex.libs.net.ChatRequest
import com.lorrebex.libs.net.ChatSendItem
import com.lorrebex.libs.net.PointItem
import com.lorrebex.libs.net.UnlockResponse
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.DelayedTask
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ResUtils
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.SpDelegate
import com.lorrebex.qb.R
import com.lorrebex.qb.datasource.ChatUnlockDataSource
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.DiamondManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.GuiderManager
import com.lorrebex.qb.manager.IntimacyManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.StatisticsManager
import com.lorrebex.qb.manager.TaskManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.rtm.MessageConverter
import com.lorrebex.rtm.message.bean.ExtraMessage
import com.lorrebex.rtm.message.bean.GuiderMessage
import custom.CustomMessage
import custom.CustomMessageUtil
import custom.GiftContent
import custom.InviteContent
import logging.AppLogger2
import message.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 未解锁聊天时请求解锁，返回是否可以继续发送消息
 */
suspend fun ChatViewModel.sendMessageAndCallAllFriendNeed(): Boolean {
    val result : Boolean
    // The first flag holds when the login gender is 0 and the target's sex is 1. The second holds
    // when the two values are equal. If neither holds, no unlock is requested.
    val isPreStrikeUpFor = LoginUserManager.gender == 0 && targetUser.sex == 1
    val isLogin = LoginUserManager.gender == targetUser.sex

    // Returns true without any network call when chat is already unlocked, when this is not a
    // normal chat, or when the gender pairing needs no unlock.
    if (isChatUnlocked || !isNormalChat || !(isPreStrikeUpFor || isLogin)) {
        result = true
        return result
    }
    // Suspends until the unlock flow's callback resumes the continuation, with 1 for success, 0
    // for failure or -1 for cancel. The value 6 is passed through as the unlock type.
    val status = requestUnlockChat(targetId, 6)

    // Only status 1 lets the message go out. Failure (0) and cancel (-1) both return false.
    result = if (status == 1) {
        true
    } else {
        false
    }
    return result
}

/**
 * 上传响应方回复搭讪
 */
fun ChatViewModel.strikeUpAConversationReply(id : java.util.ArrayList<String>) {
    // An empty list returns before any logging or network work.
    if (id.isEmpty()) return
    // Copies the caller's list so the log lines and the upload all use the same snapshot, even if
    // the caller later changes its list.
    val list = ArrayList(id)
    AppLogger2.log(this, "about_chat_to", "上传响应方回复搭讪msg $list")
    // Runs in the coroutine scope obtained from AppDispatchers rather than viewModelScope. The
    // caller returns at once, and the outcome is only logged.
    AppDispatchers.scope()().launch {
        val rst = try {
            // This uploads one item with first argument 1 and the conversation uid. The sender
            // variant passes 0 and the numeric targetId instead.
            val msgList = arrayListOf(ChatSendItem(1, this@strikeUpAConversationReply.conversationUid(), ArrayList(list)))
            val response = ApiClient.service.uploadStrikeUpMessages(ChatRequest(msgList))
            // A body that reports failure is rethrown as ApiException. It then gets the same
            // mapping as transport errors in the catch below.
            if (!response.isSuccess()) {
                throw ApiException(response.code, response.msg)
            }
            response
        } catch (e: Exception) {
            ApiResult<Any>().also {
                it.exception = e
                // SSLHandshakeException, SocketTimeoutException and UnknownHostException are all
                // IOException subclasses. Branch order matters: the TLS case must come before the
                // IOException branch to keep its own -300 code.
                when (e) {
                    is ApiException -> {
                        it.code = e.code
                        it.msg = e.msg
                    }
                    is HttpException -> {
                        // An HTTP 400 maps to -100 and any other HTTP status maps to -200, the
                        // same code used for network failures.
                        it.code = if (e.code() == 400) -100 else -200
                        // Reading the error body consumes it. The raw text is kept as msg, and
                        // Gson's generic parse of it is kept as data. If the text is not valid
                        // JSON, data is null.
                        val mmsg = e.response()?.errorBody()?.string()
                        if (mmsg != null) {
                            it.msg = mmsg
                            try {
                                val res = GsonHolder.get().fromJson(mmsg, Any::class.java)
                                it.data = res
                            } catch (e: Exception) {
                                it.data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        //证书错误
                        it.code = -300
                    }
                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException
                    -> {
                        //网络连接失败
                        it.code = -200
                    }
                    is JsonParseException -> {
                        //数据解析错误
                        it.code = -400
                    }
                    else -> {
                        //未知类型
                        it.code = -500
                    }
                }
            }
        }
        // Only failures go to handleResult, with false as the second argument. The flow-based
        // uploads further down pass true.
        if (!rst.isSuccess()) {
            AppDispatchers.handleResult(rst, false)
        }
        //记录上传结果
        if (rst.isSuccess()) {
            AppLogger2.log(this, "about_chat_to", "上传响应方回复搭讪msg $list 成功")
        } else {
            AppLogger2.log(this, "about_chat_to", "上传响应方回复搭讪msg $list 失败")
        }
    }
}

/**
 * 上传发起方搭讪
 */
fun ChatViewModel.strikeUpAConversationSend(ids : java.util.ArrayList<String>) {
    // An empty list returns before any logging or network work.
    if (ids.isEmpty()) return
    val list = ArrayList(ids)
    AppLogger2.log(this, "about_chat_to", "上传发起方搭讪msg $list")
    AppDispatchers.scope()().launch {
        val rst = try {
            // targetId.toInt() throws NumberFormatException for a non-numeric id. The catch below
            // maps that exception to -500 because it is not an IO or JSON error.
            val msgList = arrayListOf(ChatSendItem(0, this@strikeUpAConversationSend.targetId.toInt(), list))
            val response = ApiClient.service.uploadStrikeUpMessages(ChatRequest(msgList))
            if (!response.isSuccess()) {
                throw ApiException(response.code, response.msg)
            }
            response
        } catch (e: Exception) {
            ApiResult<Any>().also {
                it.exception = e
                when (e) {
                    is ApiException -> {
                        it.code = e.code
                        it.msg = e.msg
                    }
                    is HttpException -> {
                        it.code = if (e.code() == 400) -100 else -200
                        val mmsg = e.response()?.errorBody()?.string()
                        if (mmsg != null) {
                            it.msg = mmsg
                            try {
                                val res = GsonHolder.get().fromJson(mmsg, Any::class.java)
                                it.data = res
                            } catch (e: Exception) {
                                it.data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        //证书错误
                        it.code = -300
                    }
                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException
                    -> {
                        //网络连接失败
                        it.code = -200
                    }
                    is JsonParseException -> {
                        //数据解析错误
                        it.code = -400
                    }
                    else -> {
                        //未知类型
                        it.code = -500
                    }
                }
            }
        }
        if (!rst.isSuccess()) {
            AppDispatchers.handleResult(rst, false)
        }
        //记录上传结果
        if (rst.isSuccess()) {
            AppLogger2.log(this, "about_chat_to", "上传发起方搭讪msg $list 成功")
        } else {
            AppLogger2.log(this, "about_chat_to", "上传发起方搭讪msg $list 失败")
        }
    }
}

/**
 * 统计响应时长
 */
fun ChatViewModel.recordResponseDuration() {
    if (isNormalChat) {
        // Works on a snapshot so the two reads of the last messages see the same list.
        val lastList = messageList.toList()
        if (lastList.size >= 2) {
            val lastMessage = lastList.last()
            val preLastMessage = lastList[lastList.size - 2]
            // The response is timed only when the newest message is of type 1, 3 or 5.
            val isEffectiveStatus = when (lastMessage.msgType) {
                1 -> true
                3 -> true
                5 -> true
                else -> false
            }
            //最后一条是自己的有效消息，前一条是对方消息，且前一条不是类型7、8的消息
            if (isEffectiveStatus && lastMessage.isSelf
                && !preLastMessage.isSelf
                && preLastMessage.msgType != 7
                && preLastMessage.msgType != 8
            ) {
                val end = lastMessage.timestamp
                val start = preLastMessage.timestamp
                if (end > 0 && start > 0) {
                    // Timestamps are divided by 1000, so they are in milliseconds. For example,
                    // end 95000 and start 5000 give 90 seconds. A negative gap is clamped to 0.
                    val timData = ((end - start) / 1000).coerceAtLeast(0)
                    //单次统计不会超过72小时
                    if (timData <= 72 * 60 * 60L) {
                        StatisticsManager.reportResponseDuration(timData.toString())
                    }
                }
            }
        }
    }
}

/**
 * 缓存响应loading消息
 */
fun ChatViewModel.cacheLoadingMessages(targetId: String, msg: List<String>) {
    // This key must match the one built in restoreLoadingMessages, or the cached IDs will never be
    // found.
    val loadKey = "TwqhwYFj_$targetId"
    val c = GsonHolder.get().toJson(msg)
    AppLogger2.log(this, "about_chat_to", "响应loading消息缓存:$c" + " 目标：" + targetId)
    // A delegated local property. Assigning to it stores the JSON through SpDelegate. An empty
    // list is stored as "[]", which restore reads back as an empty list.
    var sp: String by SpDelegate.of(loadKey, "")
    sp = c
}

/**
 * 检测搭讪状态是否中断
 */
fun ChatViewModel.checkStrikeUpInterrupted() {
    //非搭讪状态不检测
    val controller = chatListController
    // A null controller does not return early. The loop then only logs, because the safe calls on
    // a null controller do nothing.
    if (controller != null && !controller.isStrikeUpMode) return
    //有一条不是自己、不是自动回复且没有标记过的消息，则为搭讪状态中断
    for (it in historyMessages) {
        // The first message from the other side that is neither auto-reply nor flagged ends
        // strike-up mode. The break makes the update and the log happen at most once.
        if (it.isSelf || it.isAutoReply || it.isFlagged) continue
        chatListController?.updateStrikeUpState(false)
        AppLogger2.log(this, "about_chat_to", "搭讪状态中断！！！")
        break
    }
}

/**
 * 检测搭讪状态是否中断
 */
fun ChatViewModel.checkStrikeUpInterruptedFor(m: ChatMessage) {
    //非搭讪状态不检测
    val controller = chatListController
    if (controller != null && !controller.isStrikeUpMode) return
    //这条消息不是自己、不是自动回复且没有标记过，则为搭讪状态中断
    if (!m.isSelf && !m.isAutoReply && !m.isFlagged) {
        // Unlike the history-based check, this path clears the controller's pending work before
        // turning strike-up mode off.
        chatListController?.clearPending()
        chatListController?.updateStrikeUpState(false)
        AppLogger2.log(this, "about_chat_to", "搭讪状态中断！！！")
    }
}

/**
 * 增加关系度
 */
fun ChatViewModel.addScore(score: Float, action: Boolean = true, inFemaleGuideWaiting: Boolean = false) {
    if (!isNormalChat) return
    // Keeps the value from before the change so the helper can compare old and new. For example,
    // 10 plus 2.5 reports the change from 10 to 12.5.
    val oldScore = intimacy
    intimacy = intimacy + score
    // The new intimacy event is always posted. Only the level-change check is skipped while the
    // female guide is waiting.
    postEvent(BaseEvent.Data(intimacyEventCode, intimacy))
    //引导话术期间不做检测
    if (!inFemaleGuideWaiting) {
        IntimacyHelper.onIntimacyChanged(this, oldScore, intimacy)
    }
}

/**
 * 检测打招呼回执
 */
fun ChatViewModel.checkInviteCardReply() {
    // Runs only when invite statuses are loaded, a greet card is being checked and greetMessage is
    // set.
    if (inviteStatusList.isNotEmpty() && isCheckingGreetInvite && greetMessage != null) {
        inviteStatusList.forEach {
            // The first status whose id equals greetInviteId decides the outcome, and the return
            // skips the not-found path.
            if (greetInviteId == it.id) {
                when (it.status) {
                    // Status 0 keeps greetMessage and the checking flag and only refreshes state.
                    // Status -1 clears the id and message but leaves isCheckingGreetInvite set.
                    // Any other status clears all three.
                    0 -> {
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "IM判断是对方打招呼信息（回复接受）"
                        )
                        updateChatState()
                    }
                    -1 -> {
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "IM判断是对方打招呼信息（过期）,备注：改为也可以回复，不接受礼物而已"
                        )
                        greetInviteId = 0
                        greetMessage = null
                        updateChatState()
                    }
                    else -> {
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "IM判断是对方打招呼信息（接受）,备注：如果出现说明存在不科学情况"
                        )
                        isCheckingGreetInvite = false
                        greetInviteId = 0
                        greetMessage = null
                        updateChatState()
                    }
                }
                return
            }
        }
        //执行这里，是无效的打招呼卡
        if (isInviteStatusLoaded) {
            AppLogger2.log(
                this,
                "about_chat_to",
                "礼物id不存在，当领取处理此时可聊天"
            )
            isCheckingGreetInvite = false
            greetInviteId = 0
            greetMessage = null
            updateChatState()
        }
    }
}

/**
 * 检测女性引导礼物状态
 */
fun ChatViewModel.checkGiftGuideReply() {
    if (inviteStatusList.isNotEmpty() && femaleGuideMessage != null) {
        inviteStatusList.forEach {
            // femaleGuideInviteId is kept as a string. toInt throws for a non-numeric value.
            if (femaleGuideInviteId.toInt() == it.id) {
                when (it.status) {
                    -1 -> {
                        femaleGuideMessage = null
                        femaleGuideInviteId = "0"
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "判断到女性引导礼物过期，礼物不可领，下一步可以继续触发"
                        )
                    }
                    1 -> {
                        femaleGuideMessage = null
                        femaleGuideInviteId = "0"
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "判断到女性引导礼物过期，礼物不可领，下一步可以继续触发"
                        )
                    }
                    2 -> {
                        femaleGuideMessage = null
                        femaleGuideInviteId = "0"
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "判断到女性引导礼物过期，礼物不可领，下一步可以继续触发"
                        )
                    }
                    else -> {
                        AppLogger2.log(
                            this,
                            "about_chat_to",
                            "判断到女性引导礼物未过期可以正常领取"
                        )
                    }
                }
                // Called for every matched status, including the one that leaves the gift
                // claimable.
                updateChatState()
                return
            }
        }
        //执行这里，是不存在的引导礼物
        if (isInviteStatusLoaded) {
            AppLogger2.log(
                this,
                "about_chat_to",
                "判断到女性引导礼物不存在，礼物不可领，下一步可以继续触发"
            )
            femaleGuideMessage = null
            updateChatState()
        }
    }
}

/**
 * 添加消息
 */
fun ChatViewModel.addMessage(m: ChatMessage) {
    messageList.add(m)
    //女性用户的引导消息需要上报
    if (LoginUserManager.gender == 0 && isNormalChat) {
        // Only when the login gender is 0 in a normal chat, and only guide messages, are uploaded,
        // one message per call.
        val helper = GuideMessageHelper
        if (helper.isGuideMessage(m)) {
            helper.uploadMessages(conversationUid().toString(), listOf(m))
        }
    }

    // The conversation is refreshed and the changed flag set before the full list is submitted
    // with true.
    refreshConversation(false)
    isMessageChanged = true
    submitMessageList(messageList, true)
}

/**
 * 响应方增加积分
 */
fun ChatViewModel.addTotalAmount(amount: Int) {
    AppLogger2.log(this, "about_chat_to", "响应方增加积分")
    val listPoint = ArrayList<PointItem>()
    // A single point entry is sent: conversation uid, 0, and the amount. The request type is 6.
    listPoint.add(PointItem(conversationUid(), 0, amount))
    val scope = AppDispatchers.scope()()
    // The flow is cold, so nothing runs until launchIn. flowOn(IO) moves only the API call
    // upstream. onEach and catch run on the scope's own dispatcher.
    flow {
        val rst = ApiClient.service.addPoints(
            AmountRequest(
                type = 6,
                pointList = listPoint
            )
        )
        emit(rst)
    }.flowOn(Dispatchers.IO)
        .onStart { }
        .onEach { value ->
            if (!value.isSuccess()) {
                // Throwing inside onEach is still caught by the downstream catch operator, so a
                // failure reported in the body is handled the same way as a transport error.
                throw ApiException(value.code, value.msg)
            }
            AppLogger2.log(this@addTotalAmount, "about_chat_to", "响应方增加积分成功")
            //积分变化后刷新钱包
            WalletManager.refreshPoints()
        }
        .catch { e ->
            val rst = ApiResult<AmountResponse>().also {
                it.exception = e
                when (e) {
                    is ApiException -> {
                        it.code = e.code
                        it.msg = e.msg
                    }
                    is HttpException -> {
                        it.code = if (e.code() == 400) -100 else -200
                        val msg = e.response()?.errorBody()?.string()
                        if (msg != null) {
                            it.msg = msg
                            try {
                                val res =
                                    GsonHolder.get().fromJson(msg, AmountResponse::class.java)
                                it.data = res
                            } catch (e: Exception) {
                                it.data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        //证书错误
                        it.code = -300
                    }
                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException
                    -> {
                        //网络连接失败
                        it.code = -200
                    }
                    is JsonParseException -> {
                        //数据解析错误
                        it.code = -400
                    }
                    else -> {
                        //未知类型
                        it.code = -500
                    }
                }
            }
            // Every failure, whatever its code, is passed to handleResult with true.
            AppDispatchers.handleResult(rst, true)
        }
        .onCompletion { }
        .launchIn(scope)
}

/**
 * 消息发送成功
 */
fun ChatViewModel.onMessageSent(m: ChatMessage) {
    //发送成功
    m.sendStatus = 3
    // The list is notified before the controller hears about the successful send.
    notifyMessageChanged()
    chatListController?.onSendSuccess(m)
    //统计普通文字消息
    if (m is ExtraMessage) {
        // Only extraType "2" is counted. The flag argument is "1" for a message without AI help
        // and "2" for an AI-assisted one.
        if (m.extraType == "2") {
            StatisticsManager.reportTextSent(LoginUserManager.reportUserType, if (!m.isAiAssisted) "1" else "2")
        }
    }
}

/**
 * 消息接收成功
 */
fun ChatViewModel.onMessageReceived(m: ChatMessage, m1: ChatMessage) {
    // Splits the work between the two messages: m gets the status, the reward tip and the
    // statistics, while m1 goes to the controller and the first-chat check.
    if (isNormalChat && LoginUserManager.gender == 0) {
        decreaseChatCount()
    }
    if (!isCustomerService && !isBusinessAccount) {
        val taskManager = TaskManager
        // Task "7" is finished only when it exists and is not done yet, so repeated replies do not
        // finish it again.
        val task = taskManager.getTask("7")
        if (task != null && !task.isDone) {
            taskManager.finishTask("7")
        }
        // When the login gender is 1, the reply is credited to the sender's IM user id. Otherwise
        // the parameterless onReply is used.
        if (LoginUserManager.gender == 1) {
            taskManager.onReplyFrom(m.imMessage?.userID)
        } else {
            taskManager.onReply()
        }
        onFirstReplyReceived()
    }
    isReplied = true
    //接收成功
    m.sendStatus = 2
    isAwaitingFirstReply = false
    chatListController?.onReceive()
    //回复奖励提示
    if (isRewardEnabled && !isStrikeUpSender) {
        // A tip is shown only for a positive reply count. Its value is the count times the rate;
        // for example, 3 replies at rate 2 show 6. The rate depends on whether this is a
        // female-guide chat.
        if ((chatListController?.replyCount ?: 0) > 0) {
            val notFemaleGuide = !isFemaleGuide
            m.rewardTip = ResUtils.getString(
                this,
                R.string.chat_reply_reward,
                CoinFormatter.formatInt((chatListController?.replyCount ?: 0) * DiamondManager.replyRewardRate(notFemaleGuide))
            )
        }
    }
    // The upgrade check runs before addScore. Its result is passed as inFemaleGuideWaiting, so a
    // level change in this reply skips onIntimacyChanged.
    val levelChanged = IntimacyHelper.checkIntimacyUpgrade(this, m)
    // The strike-up sender gets intimacy for a valid reply. Other users get the reply-reward tip
    // above instead.
    if (isRewardEnabled && isStrikeUpSender && m.attr.isValid) {
        addScore(IntimacyManager.diamondToIntimacy(DiamondManager.baseReplyDiamond), inFemaleGuideWaiting = levelChanged)
    }
    if (isFemaleGuide) {
        if (isFemaleGuideGiftPending) {
            // The pending flag is cleared before deciding, so the gift step runs once. Only a
            // guide invite whose giftState is 0 is claimed. In every other case the guider moves
            // on.
            isFemaleGuideGiftPending = false
            if (femaleGuideMessage != null) {
                var canReceive = false
                val guideMessage = femaleGuideMessage
                if (guideMessage != null) {
                    val invite = guideMessage.content as? InviteContent
                    if (invite != null && invite.giftState == 0) {
                        canReceive = true
                    }
                }
                if (canReceive) {
                    getFemaleGift(m)
                } else {
                    GuiderManager.next()
                }
            } else {
                GuiderManager.next()
            }
        } else if (isFemaleGuideWordPending) {
            isFemaleGuideWordPending = false
            receiveFemaleGuideWords(m)
        }
    }
    notifyMessageChanged()
    chatListController?.onReplyMessage(m1)
    if (m1.attr.isFirst) {
        StatisticsManager.reportFirstChat()
    }
    if (m.attr.payType == 1) {
        StatisticsManager.reportPaidReply()
    }
    //普通文字消息
    if (m is ExtraMessage) {
        if (m.extraType == "2") {
            StatisticsManager.reportTextReceived(
                LoginUserManager.reportUserType,
                if (!m.isAiAssisted) "1" else "2",
                if (m.isAiAssisted) m.aiType else "0"
            )
        }
    }
    // Runs last, so the timing uses the message list as it is after this reply has been handled.
    recordResponseDuration()
}

/**
 * 消息发送开始
 */
fun ChatViewModel.onSendStart(m: ChatMessage) {
    //发送开始
    m.sendStatus = 1
    //设置发送开始消息时间
    m.sendTime = ScreenUtils.currentTime()
    // sendStatus and sendTime are set before the message is added, so the list and the controller
    // see them.
    addMessage(m)
    chatListController?.onSendStart(m)
    // The daily counter is bumped when sending starts, whether or not the send later succeeds.
    recordUnread()
}

/**
 * 收到的消息是否可以解锁聊天
 */
private fun isUnlockMessage(m: ChatMessage): Boolean {
    // A non-custom message from the other side unlocks chat. The user's own messages never do. A
    // custom message from the other side unlocks only if it holds an invite with inviteType 0 and
    // its customType is null or not 2.
    val isCustom = m is CustomMessage
    if (isCustom || m.isSelf) {
        if (m is CustomMessage && !m.isSelf) {
            val invite = m.content as? InviteContent
            if (invite != null && invite.inviteType == 0) {
                val type = m.customType
                if (type == null || type != 2) {
                    return true
                }
            }
        }
        return false
    }
    return true
}

/**
 * 领取女性引导礼物
 */
fun ChatViewModel.getFemaleGift(m: ChatMessage) {
    // Runs on viewModelScope with a loading indicator. It requires femaleGuideMessage to hold
    // InviteContent, or the !! throws.
    viewModelScope.launch {
        showLoading()
        val invite = femaleGuideMessage?.content as? InviteContent
        invite!!
        val result = GiftRepository.receiveGift(femaleGuideInviteId.toInt(), invite.giftId, true)
        // Code 1 is success. Code 8 marks the gift state -1 and code 9 marks it 1, and both then
        // advance the guider. Any other code changes no state and only hides loading.
        if (result.code != 1) {
            if (result.code == 8) {
                femaleGuideMessage?.let { CustomMessageUtil.updateGiftState(it, -1) }
                submitMessageList(messageList, false)
                GuiderManager.next()
            } else if (result.code == 9) {
                femaleGuideMessage?.let { CustomMessageUtil.updateGiftState(it, 1) }
                submitMessageList(messageList, false)
                GuiderManager.next()
            }
        } else {
            AppLogger2.log(this, "about_chat_to", "发送消息收女性打招呼引导礼物")
            val diamondManager = DiamondManager
            // The reward tip uses gift 1's price converted to points.
            val price = diamondManager.giftValueToPoints(GiftRepository.getGift(1).price, false)
            m.rewardTip = ResUtils.getString(this, R.string.chat_guide_gift_reward, CoinFormatter.format(price))
            femaleGuideMessage?.let { CustomMessageUtil.updateGiftState(it, 1) }
            submitMessageList(messageList, false)
            GuiderManager.onGiftReceived()
            // The guider advances 200 ms after onGiftReceived. The animation and the gift message
            // below are not held up by this.
            DelayedTask.postDelayed(DelayedTask, { GuiderManager.next() }, 200L)
            val income = diamondManager.calcGiftIncome(femaleGuideMessage!!, false, true)
            playGiftAnimation(income, invite.giftCount, invite.giftId, false, true)
            val sendResult = GiftRepository.sendGiftMessage(
                targetId.toString(),
                femaleGuideInviteId.toInt(),
                intimacy,
                income,
                invite.giftId,
                invite.giftCount,
                true
            )
            if (sendResult.code == 1) {
                // The returned gift message is appended and submitted on the main thread, and only
                // when the send result code is 1.
                DelayedTask.runOnMain(this) {
                    messageList.add(sendResult.message!!)
                    submitMessageList(messageList, false)
                }
            }
        }
        // Reached on every branch that does not throw, so loading is hidden after both success and
        // failure codes.
        hideLoading()
    }
}

/**
 * 恢复上次退出时正在loading的消息id
 */
fun ChatViewModel.restoreLoadingMessages(targetId: String) {
    val loadKey = "TwqhwYFj_$targetId"
    var sp: String by SpDelegate.of(loadKey, "")
    // An empty stored string is the default and means nothing was cached for this target.
    if (sp.length > 0) {
        try {
            // The TypeToken keeps the generic list type for Gson. A parse failure is ignored and
            // nothing is added.
            val list = GsonHolder.get().fromJson<ArrayList<String>>(sp, object : TypeToken<ArrayList<String>>() {}.type)
            // Appends to loadingMessageIds without clearing it, so calling this twice adds the
            // same IDs again.
            loadingMessageIds.addAll(list)
        } catch (e: Exception) {
        }
        AppLogger2.log(
            this,
            "about_chat_to",
            "拉到上响应退出时正在loading的消息id$sp 目标：$targetId 大小:${loadingMessageIds.size}"
        )
    }
}

/**
 * 取出并移除最后一条待处理的自定义消息
 */
fun ChatViewModel.popPendingCustomMessage(): CustomMessage? {
    if (pendingCustomMessages.isNotEmpty()) {
        // Takes the most recently added entry (last in, first out) and returns null when the list
        // is empty.
        val last = pendingCustomMessages[pendingCustomMessages.size - 1]
        pendingCustomMessages.remove(last)
        return last
    }
    return null
}

/**
 * 收取女性打招呼引导话的奖励
 */
fun ChatViewModel.receiveFemaleGuideWords(m: ChatMessage) {
    var wordReward = 0.0f
    var giftReward = 0.0f
    for (item in messageList) {
        if (item is CustomMessage) {
            val invite = item.content as? InviteContent
            // Only guide invites (inviteType 1) with giftState 1 are matched to a gift message
            // with the same giftId.
            if (invite != null && invite.inviteType == 1 && invite.giftState == 1) {
                for (other in messageList) {
                    if (other !is CustomMessage) continue
                    if (other.customType != 2) continue
                    val gift = other.content as? GiftContent
                    // Any customType 2 message must hold GiftContent, or the !! throws.
                    if (gift!!.giftId == invite.giftId) {
                        // A stored amount of 0 falls back to gift 1's price, or to 9 when that
                        // price is also 0, converted to points. Each later match overwrites
                        // giftReward; matches are not added up.
                        if (gift.amount == 0.0f) {
                            var price = GiftRepository.getGift(1).price.toFloat()
                            if (price == 0.0f) {
                                price = 9.0f
                            }
                            giftReward = DiamondManager.giftValueToPoints(price, false)
                        } else {
                            giftReward = gift.amount
                        }
                    }
                }
            }
            continue
        }
        if (item is GuiderMessage && item.businessType == "guider_test" && item.displayType == 2) {
            // wordReward is computed over the whole list, and the last matching guider message
            // wins.
            wordReward = GuiderManager.calcGuideReward(messageList)
        }
    }
    // With no gift reward and no word reward, the message gets no tip and GuiderManager gets
    // nothing.
    if (wordReward == 0.0f && giftReward == 0.0f) {
        return
    }
    AppLogger2.log(this, "about_chat_to", "发送消息收女性打招呼引导话")
    // Adds the two values as BigDecimal built from their strings, so 0.1 and 0.2 show as 0.3
    // rather than a float rounding artifact. The reward itself uses the plain float sum.
    val decimal = BigDecimal(giftReward.toString()).add(BigDecimal(wordReward.toString()))
    m.rewardTip = ResUtils.getString(this, R.string.chat_guide_word_reward, CoinFormatter.format(decimal.toFloat()))
    GuiderManager.addReward(giftReward + wordReward)
}

/**
 * 历史消息是否已经加载完
 */
fun ChatViewModel.isNoMoreHistory(list: List<ChatMessage>): Boolean {
    // A page shorter than pageSize ends history. For example, 12 items with pageSize 20 returns
    // true. A full page depends on isHistoryEnd.
    return list.size < pageSize || isHistoryEnd
}

/**
 * 自己发送的消息是否需要显示loading
 */
fun ChatViewModel.isLoadingMessage(m: ChatMessage): Boolean {
    if (!m.isSelf) {
        return false
    }
    // For displayType 3, the key is the IM message's clientTime as a string. It falls back to "-1"
    // when there is no IM message or clientTime, so such a message shows loading only if "-1" was
    // cached.
    if (m.displayType == 3) {
        val id = m.imMessage?.let { MessageConverter.toMessage(it) }?.clientTime?.toString() ?: "-1"
        return loadingMessageIds.contains(id)
    }
    // Every other own message shows loading, except a GuiderMessage that is flagged.
    return m !is GuiderMessage || !m.isFlagged
}

/**
 * 对方消息是否是有价值的回复
 */
fun ChatViewModel.isValuableReply(m: ChatMessage): Boolean {
    if (m.isSelf) {
        return false
    }
    // Type 1 must also be unflagged and not a system message. Types 3 and 5 skip that check. Every
    // other type is never valuable.
    if (m.msgType == 1) {
        if (!m.isFlagged && !m.attr.isSystem) {
            return m.attr.isValid || m.attr.payType == 1
        }
        return false
    }
    if (m.msgType != 5 && m.msgType != 3) {
        return false
    }
    return m.attr.isValid || m.attr.payType == 1
}

/**
 * 根据历史消息检测女性引导状态
 */
fun ChatViewModel.checkFemaleGuideState() {
    if (isFemaleGuide) {
        // Messages with displayType 3 are ignored when deciding whether only the guide invite
        // exists.
        val list = ArrayList<ChatMessage>()
        for (item in historyMessages) {
            if (item.displayType != 3) {
                list.add(item)
            }
        }
        // Exactly one remaining message, from the other side and with customType 1, means the
        // guide gift has not been handled yet. Its content must be InviteContent, or the !! below
        // throws.
        if (list.size == 1 && !list[0].isSelf && list[0] is CustomMessage) {
            if ((list[0] as CustomMessage).customType == 1) {
                AppLogger2.log(this, "about_chat_to", "女性引导当前状态不是好友(还需验证礼物状态)")
                femaleGuideMessage = list[0] as CustomMessage
                val invite = (list[0] as CustomMessage).content as? InviteContent
                femaleGuideInviteId = invite!!.inviteId.toString()
                // The status check runs before the pending flag is set. If it clears
                // femaleGuideMessage, onMessageReceived later finds no message and just advances
                // the guider.
                checkGiftGuideReply()
                isFemaleGuideGiftPending = true
                return
            }
        }
        val reversed = ArrayList<ChatMessage>()
        reversed.addAll(historyMessages)
        reversed.reverse()
        var guideIndex = -1
        var giftReward = 0.0f
        var wordReward = 0.0f
        for (item in reversed) {
            if (item is CustomMessage) {
                val invite = item.content as? InviteContent
                // Here the gift is matched by inviteId over all custom messages.
                // receiveFemaleGuideWords matches by giftId and only looks at customType 2.
                if (invite != null && invite.inviteType == 1 && invite.giftState == 1) {
                    for (other in reversed) {
                        if (other !is CustomMessage) continue
                        val gift = other.content as? GiftContent
                        if (gift?.inviteId == invite.inviteId) {
                            if (gift!!.amount == 0.0f) {
                                var price = GiftRepository.getGift(1).price.toFloat()
                                if (price == 0.0f) {
                                    price = 9.0f
                                }
                                giftReward = DiamondManager.giftValueToPoints(price, false)
                            } else {
                                giftReward = gift.amount
                            }
                        }
                    }
                }
                continue
            }
            if (item is GuiderMessage && item.businessType == "guider_test" && item.displayType == 2) {
                // indexOf returns the first equal element's position. The guide message's own
                // index equals guideIndex, so it never passes the range check below.
                guideIndex = reversed.indexOf(item)
                wordReward = GuiderManager.calcGuideReward(reversed)
            }
            val index = reversed.indexOf(item)
            //引导话之后已有可收取的回复
            if (guideIndex in 1 until index && item.displayType == 2) {
                item.rewardTip = ResUtils.getString(this, R.string.chat_guide_word_reward, CoinFormatter.format(giftReward + wordReward))
                isFemaleGuideWordPending = false
                break
            }
            // Each non-custom item that does not end the scan sets the flag. If only custom
            // messages are seen, the flag keeps its earlier value.
            isFemaleGuideWordPending = true
        }
        updateChatState()
        AppLogger2.log(
            this,
            "about_chat_to",
            "女性引导当前状态是好友,是否还存在一句有价值的话没有收，$isFemaleGuideWordPending"
        )
    }
}

/**
 * 根据历史消息检测打招呼状态
 */
fun ChatViewModel.checkGreetState() {
    if (isNormalChat) {
        // A user who blocked me refreshes state and returns before any unlock or greet detection.
        if (targetUser.isBlockedMe) {
            updateChatState()
            AppLogger2.log(this, "about_chat_to", "当前用户是个拉黑我的用户，放你进来收礼物而已")
            return
        }
        // Any history message that is not displayType 3, not flagged and not an auto-reply ends
        // the wait for the first reply.
        if (isAwaitingFirstReply) {
            for (item in historyMessages) {
                if (item.displayType == 3 || item.isFlagged || item.isAutoReply) continue
                isAwaitingFirstReply = false
                break
            }
        }
        val list = historyMessages
        // With empty history, only a friend unlocks chat. Either way, state is refreshed and the
        // greet scan is skipped.
        if (list.isEmpty()) {
            if (targetUser.isFriend) {
                AppLogger2.log(this, "about_chat_to", "通过IM判断消息为空，加外部匹配判断，应该长期不聊天的好友")
                isChatUnlocked = true
            }
            updateChatState()
            return
        }
        if (targetUser.isFriend) {
            isChatUnlocked = true
            updateChatState()
            // For a friend whose first history item has customType 8, isFromCupid is set and the
            // method returns before the greet-card scan.
            if (list[0] is CustomMessage) {
                if ((list[0] as CustomMessage).customType == 8) {
                    isFromCupid = true
                    AppLogger2.log(this, "about_chat_to", "通过IM判断来源是男性收到丘比特的\ud83d\udde1")
                    return
                }
            }
        }
        for (item in list) {
            if (item.displayType == 3) continue
            if (item is CustomMessage) {
                val invite = item.content as? InviteContent
                // A greet card the user sent means a reply is still awaited. The method returns
                // without checking invite statuses.
                if (invite != null && invite.inviteType == 1 && item.isSelf) {
                    AppLogger2.log(this, "about_chat_to", "通过IM判断是发送的打招呼信息（要等待回复）")
                    return
                }
                // Only the first greet card received from the other side is kept. A missing
                // inviteId becomes 0.
                if (invite != null && invite.inviteType == 1 && greetMessage == null) {
                    greetMessage = item
                    val greetInvite = item.content as? InviteContent
                    greetInviteId = (greetInvite?.inviteId ?: "0").toInt()
                    isCheckingGreetInvite = true
                    AppLogger2.log(this, "about_chat_to", "通过IM判断来源是普通好友，需要验证礼物")
                }
            }
        }
        // Compares the chosen card against the loaded invite statuses to decide whether chat can
        // go on.
        checkInviteCardReply()
    }
}

/**
 * 商务账号直接解锁聊天
 */
fun ChatViewModel.checkBusinessAccount() {
    // Business accounts skip every greet or gift check and are unlocked at once.
    if (isBusinessAccount) {
        isChatUnlocked = true
        updateChatState()
        AppLogger2.log(this, "about_chat_to", "通过聊天记录判断是商务账号")
    }
}

/**
 * 收到对方可解锁的消息时解锁聊天
 */
fun ChatViewModel.checkUnlockByMessage(msg: ChatMessage) {
    // Only when the login gender is 1. Unlike the other unlock paths, this one sets the flag
    // without calling updateChatState.
    if (LoginUserManager.gender == 1 && !isChatUnlocked && !msg.isSelf && isUnlockMessage(msg)) {
        isChatUnlocked = true
    }
}

/**
 * 客服账号直接解锁聊天
 */
fun ChatViewModel.checkCustomerService() {
    // Customer-service chats are unlocked at once and the screen state is refreshed.
    if (isCustomerService) {
        isChatUnlocked = true
        updateChatState()
        AppLogger2.log(this, "about_chat_to", "通过聊天记录判断是客服账号")
    }
}

/**
 * 请求解锁聊天，成功返回1，失败返回0，取消返回-1
 */
suspend fun ChatViewModel.requestUnlockChat(userId: String, type: Int): Int = suspendCoroutine { cont ->
    prepareUnlock()
    // Intimacy is read once and the same value goes to the unlock request. The condition below
    // only logs it.
    val score = intimacy
    if (!targetUser.isFriend && score != 0.0f && targetUser.sex == 1 && LoginUserManager.gender == 0) {
        AppLogger2.log(this, "about_chat_to", "恢复关系度:$score")
    }
    // The unlock flow needs the chat activity, taken from activityRef. The continuation is resumed
    // only from the callback below.
    val activity = activityRef?.get() as ChatToUserActivity?
    if (activity != null) {
        ChatUnlockDataSource.unlockChat(
            activity,
            targetId,
            targetUser,
            score,
            chatSource.toInt(),
            type,
            entrance,
            object : ChatUnlockDataSource.Callback {
                override fun onSuccess(result: UnlockResponse) {
                    // The flag is set before resuming, so code after the await already sees chat
                    // as unlocked.
                    isChatUnlocked = true
                    cont.resume(1)
                }

                override fun onFailed(code: Int, msg: String) {
                    cont.resume(0)
                }

                override fun cancel() {
                    cont.resume(-1)
                }

                override fun onStart() {}
            })
    }
}

/**
 * 记录当天发送次数，达到上限时通知
 */
fun ChatViewModel.recordUnread() {
    if (isNormalChat) {
        val userManager = LoginUserManager
        // Counting applies only when the login gender is 1 and memberType is not 1, in a normal
        // chat.
        if (userManager.gender == 1 && userManager.memberType != 1) {
            var lastDate: Long by SpDelegate.of("u7xl8XgygbeQeKcD", 0L)
            // The count is reset when the stored date is not today. The default 0 makes the first
            // call reset.
            if (!DateUtil.isSameDay(lastDate, ScreenUtils.currentTime())) {
                userManager.dailySendCount = 0
            }
            userManager.dailySendCount = userManager.dailySendCount + 1
            lastDate = ScreenUtils.currentTime()
            // Uses >=, so with a limit of 20 the 20th send and every later one that day call
            // onDailyLimitReached.
            if (userManager.dailySendCount >= ConfigManager.dailySendLimit) {
                onDailyLimitReached()
            }
        }
    }
}

/**
 * 领取礼物成功后的处理
 */
suspend fun ChatViewModel.onAcceptGiftSuccess(message: CustomMessage?, inviteId: Int, sendNotice: Boolean = true) {
    // A null message, or content that is not InviteContent, returns before any request.
    if (message == null) return
    if (message.content as? InviteContent == null) return
    val invite = (message.content as? InviteContent)!!
    val income = DiamondManager.calcGiftIncome(message)
    val result = GiftRepository.sendGiftMessage(
        targetId,
        inviteId,
        intimacy,
        income,
        invite.giftId,
        invite.giftCount,
        false,
        sendNotice
    )
    // The gift message is appended only on code 1. Intimacy, gift state and statistics are still
    // updated when the send fails.
    if (result.code == 1) {
        messageList.add(result.message!!)
    }
    // Cost is unit price times count, for example 10 times 3 is 30 diamonds, converted to
    // intimacy.
    val cost = GiftRepository.getGiftPrice(invite.giftId) * invite.giftCount
    AppLogger2.log(this, "about_chat_to", "礼物花费钻石:$cost")
    addScore(IntimacyManager.diamondToIntimacy(cost))
    CustomMessageUtil.updateGiftState(message, 1)
    val userManager = LoginUserManager
    // When the login gender is 0, the invite is also marked accepted and the acceptance is
    // reported.
    if (userManager.gender == 0) {
        val content = message.content as? InviteContent
        if (content != null) {
            content.isAccepted = true
        }
        StatisticsManager.reportGiftAccepted(userManager.userId.toString(), inviteId.toString())
    }
    submitMessageList(messageList, false)
}

/**
 * 发起方扣聊天卡
 */
fun ChatViewModel.removalMessageCard(count: Int) {
    AppLogger2.log(this, "about_chat_to", "发起方扣聊天卡,数量:$count")
    val cardList = ArrayList<CardItem>()
    // One entry is sent for count chat cards against the conversation uid, with request type 12.
    cardList.add(CardItem("chat_card", count, conversationUid()))
    val scope = AppDispatchers.scope()()
    flow {
        val rst = ApiClient.service.consumeCards(
            CardRequest(
                type = 12,
                cardList = cardList
            )
        )
        emit(rst)
    }.flowOn(Dispatchers.IO)
        .onStart { }
        .onEach { value ->
            if (!value.isSuccess()) {
                throw ApiException(value.code, value.msg)
            }
            AppLogger2.log(this@removalMessageCard, "about_chat_to", "发起方扣聊天卡成功")
            val walletManager = WalletManager
            // After the server confirms, the local item count is lowered by count, the used count
            // is raised by the same amount, and the backpack is then refreshed.
            walletManager.addItemCount("chat_card", -count)
            walletManager.addUsedCount("chat_card", count)
            walletManager.refreshBackpack()
        }
        .catch { e ->
            val rst = ApiResult<CardResponse>().also {
                it.exception = e
                when (e) {
                    is ApiException -> {
                        it.code = e.code
                        it.msg = e.msg
                    }
                    is HttpException -> {
                        it.code = if (e.code() == 400) -100 else -200
                        val msg = e.response()?.errorBody()?.string()
                        if (msg != null) {
                            it.msg = msg
                            try {
                                val res =
                                    GsonHolder.get().fromJson(msg, CardResponse::class.java)
                                it.data = res
                            } catch (e: Exception) {
                                it.data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        //证书错误
                        it.code = -300
                    }
                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException
                    -> {
                        //网络连接失败
                        it.code = -200
                    }
                    is JsonParseException -> {
                        //数据解析错误
                        it.code = -400
                    }
                    else -> {
                        //未知类型
                        it.code = -500
                    }
                }
            }
            AppDispatchers.handleResult(rst, true)
        }
        .onCompletion { }
        .launchIn(scope)
}
