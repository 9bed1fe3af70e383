package com.obnotro.vc.func.chat

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.DeductFailureHandler
import app.chat.DeductionCallback
import app.chat.PointSystem
import app.chat.sendSuccessCoroutine
import app.chat.PointsFailureHandler
import app.chat.PointsFetchedHandler
import app.chat.reportPrivateMessage
import app.chat.SendMessageCallback
import app.chat.SendSuccessCoroutine
import app.chat.SendCallbackAdapter
import app.chat.checkNotificationOpen
import app.chat.beforeSendMessage
import app.chat.room.controller.GoogleIdStore
import app.chat.room.controller.PriceInfo
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.ConnectivityHelper
import app.image.GsonUtil
import android.util.Size as ImageSize
import app.image.MMKVProperty
import app.image.ServerTimeSync
import app.image.ToastUtils
import app.image.VideoInfo
import app.image.ViewUtils
import app.im.message.MessageSender
import app.im.message.CommonUtils
import app.im.session.ImSessionManager
import app.im.compressImage
import app.im.compressVideo
import im.message.MessageConstants
import im.message.TextMessage
import app.im.model.BaseMessage
import app.statistics.StatisticsReporter
import app.subs.SubsMgr
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.util.SingleLiveData
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.libs.statistics.bean.StatisticBean104
import com.obnotro.libs.statistics.main.Statistic
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.QuickMsg
import com.obnotro.vc.bean.TargetUserIdRequest
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel : ViewModel(), MessageSender.MessageListener {
    val logTag = "about_chat"
    // 对方id
    var targetUserId = "0"
    var defaultUserId = "0"
    val userProfileLiveData = MutableLiveData<UserProfile?>()
    val chatApi: ApiService = ServiceFactory.getService(ApiService::class.java)
    val messagesLiveData = MutableLiveData<List<BaseMessage>>()

    val newMessageEvent = SingleLiveData<BaseMessage>()
    val messageListEvent = SingleLiveData<List<BaseMessage>>()
    val messageUpdateEvent = SingleLiveData<BaseMessage>()
    val messageStatusEvent = SingleLiveData<BaseMessage>()
    val sendEnabledEvent = SingleLiveData<Boolean>()
    val errorEvent = SingleLiveData<String>()
    val refreshEvent = SingleLiveData<Boolean>()
    val fileEvent = SingleLiveData<FileMessage>()
    val giftEvent = SingleLiveData<Pair<FileMessage, Gift>>()
    /** Older messages, fetched when the list is scrolled to its top (LoadMessagesCallback). */
    val historyListEvent = SingleLiveData<List<BaseMessage>>()
    // 消息数量统计：1 发送成功，2 收到
    private val primaryStats by lazy { MessageCounter("1", targetUserId) }
    /**
     * Both counters take targetUserId on first use, so their reports carry the partner id set
     * before messages are counted or the view model is cleared.
     */
    private val secondaryStats by lazy { MessageCounter("2", targetUserId) }
    // 快捷消息
    val quickMsgs: LiveData<List<QuickMsg>> =
        UserDatabase.quickMsgDao().getAllLive()
    // 快捷消息发送成功
    val quickMsgSentEvent = SingleLiveData<Boolean>()
    // 记录已显示的推送通知的次数、时间
    var notificationTimesPref by MMKVProperty.ofGlobal("KEY_SHOW_NOTIFICATION_TIMES", 1)
    var lastChatTimePref by MMKVProperty.ofGlobal("KEY_SHOW_NOTIFICATION_TIME", 0L)
    // Controller session
    var chatSession: PointSystem? = null
    var targetProfile: UserProfile? = null
    var hasReplyRecom = false
    var isAutoReply = false
    var pendingMessage: BaseMessage? = null
    var isSessionPending = false
    var isPaidSession = false
    /** Whether the private-photo entry is offered (its guide shows once); nothing in this version turns it on. */
    @JvmField var privatePhotoEnabled = false

    var userMoreViewModel: UserMoreViewModel? = null
    var lastMessage: BaseMessage? = null

    init {
        // onCleared removes it again.
        MessageSender.addListener(this)
    }

    /** Shows a message in the list (one the user sends, before the IM answers). */
    fun addMessage(message: BaseMessage?) {
        if (message == null) return
        CommonUtils.updateValue(newMessageEvent, message)
    }

    /**
     * Opens the pay session with the partner (chatSession, isPaidSession): as elsewhere in the app, a
     * gender-0 user pays, here the config's diamonds for each message he sends (pre-deducted on send,
     * paid on success: handleSendResult); the other side earns points for replying.
     */
    fun startChatSession() {
        val self = UserInfoMgr.instance.userProfile.value ?: return
        val target = targetUserId.toLongOrNull() ?: return
        chatSession = PointSystem().apply {
            // The session's "last check time" is the partner's id that its requests carry.
            lastCheckTime = target
            preDeductEnabled = self.gender == 0
            requesting = self.gender != 0
        }
        isPaidSession = self.gender == 0
    }

    /** Whether to ask for the notification permission now (CheckNotificationOpenCoroutine). */
    suspend fun checkNotificationOpen(message: BaseMessage?): Boolean = checkNotificationOpen(this, message)

    fun sendMessage(
        msgType: Int,
        tag: Any,
    ) {
        if (!ConnectivityHelper.instance.isNetworkConnected()) {
            ToastUtils.instance.showToastRes(R.string.rk)
        } else if (targetProfile != null) {
            // 用户是否把拉黑我禁言了
            if (targetProfile!!.target_mute == true) {
                ToastUtils.instance.showToast(
                    ViewUtils.getFormattedString(R.string.a01, targetProfile!!.nickname, targetProfile!!.nickname)
                )
            } else {
                // 重置禁言状态
                if (targetProfile!!.mute == true) {
                    targetProfile!!.mute = false
                    viewModelScope.launch(Dispatchers.IO) { beforeSendMessage(this@ChatViewModel) }
                }
                // 费用检测
                if (!canSendType(msgType)) {
                    CommonUtils.updateValue(errorEvent, "10")
                } else {
                    var msg: BaseMessage? = null
                    when (msgType) {
                        0 -> {
                            // Each branch casts tag to the shape its type expects: a String for 0,
                            // a map with "sound" and "during" for 2, and a map with "zip", "pic"
                            // and "type" for 4 and 8. A tag of the wrong shape throws
                            // ClassCastException here. Any other msgType leaves msg null, and
                            // nothing is sent.
                            val txtData = tag as String
                            msg = MessageSender.createTextMessage(txtData)
                        }
                        2 -> {
                            @Suppress("UNCHECKED_CAST")
                            val parseData = tag as HashMap<String, Any?>
                            val sound = parseData["sound"] as String
                            val during = parseData["during"] as Int
                            msg = MessageSender.createAudioMessage(sound, during)
                        }
                        4 -> {
                            @Suppress("UNCHECKED_CAST")
                            val parseData = tag as HashMap<String, Any?>
                            val zip = parseData["zip"] as String
                            val pic = parseData["pic"] as String
                            val type = parseData["type"] as String
                            var pWidth = 0
                            var pHeight = 0
                            var pDuration = 0L
                            when (type) {
                                "1", "3" -> {
                                    // 获取图片原始宽度和高度
                                    val options = BitmapFactory.Options()
                                    // With inJustDecodeBounds set, decodeFile only fills outWidth
                                    // and outHeight and allocates no bitmap.
                                    options.inJustDecodeBounds = true
                                    BitmapFactory.decodeFile(pic, options)

                                    // 读取图片方向信息
                                    var rotation = 0
                                    try {
                                        val exifInterface = ExifInterface(pic)
                                        val orientation = exifInterface.getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL
                                        )
                                        when (orientation) {
                                            ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                                            ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                                            ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }

                                    // 如果图片竖着拍摄，交换宽度和高度
                                    val imageSize = if (rotation == 90 || rotation == 270) {
                                        ImageSize(options.outHeight, options.outWidth)
                                    } else {
                                        ImageSize(options.outWidth, options.outHeight)
                                    }

                                    pWidth = imageSize.width
                                    pHeight = imageSize.height
                                }
                                "2", "4" -> {
                                    val retriever = MediaMetadataRetriever()
                                    var videoInfo: VideoInfo? = null
                                    // A missing duration makes the !! throw, and that is caught
                                    // here. The whole VideoInfo becomes null, width and height
                                    // stay 0, and pDuration stays 0. The duration is in
                                    // milliseconds and is divided down to whole seconds, so 12345
                                    // becomes 12.
                                    videoInfo = try {
                                        retriever.setDataSource(pic)
                                        VideoInfo(
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0",
                                            retriever.extractMetadata(
                                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                                            ) ?: "0",
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                                                ?: "0",
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                                .toLong() / 1000
                                        )
                                    } catch (_: Exception) {
                                        null
                                    }
                                    XLog.d(logTag, "视频信息：$videoInfo")
                                    if (videoInfo != null) {
                                        // The rotation is compared as raw metadata strings. A
                                        // 1920x1080 clip with rotation "90" is reported as
                                        // 1080x1920.
                                        if (videoInfo.rotation == "90" || videoInfo.rotation == "270") {
                                            pWidth = videoInfo.height.toInt()
                                            pHeight = videoInfo.width.toInt()
                                        } else {
                                            pWidth = videoInfo.width.toInt()
                                            pHeight = videoInfo.height.toInt()
                                        }
                                        pDuration = videoInfo.duration
                                    }
                                }
                            }
                            // The file name is everything after the last "/". A path with no slash
                            // gives lastIndexOf -1, and the whole string is used.
                            val name = zip.substring(zip.lastIndexOf("/") + 1)
                            // Keys a caller leaves out fall back to these defaults: burn true,
                            // read false, lock true, gift fields 0 or empty. sendPicture and
                            // sendVideo rely on this and supply only pic, zip and type.
                            val burn = (parseData["burn"] as Boolean?) ?: true
                            val read = (parseData["read"] as Boolean?) ?: false
                            val lock = (parseData["lock"] as Boolean?) ?: true
                            val gid = (parseData["gid"] as Int?) ?: 0
                            val gName = (parseData["gName"] as String?) ?: ""
                            val gSum = (parseData["gSum"] as Int?) ?: 0
                            val cost = (parseData["cost"] as Int?) ?: 0
                            msg = MessageSender.createFileMessage(
                                zip,
                                name,
                                type,
                                pWidth,
                                pHeight,
                                pDuration,
                                burn,
                                read,
                                lock,
                                gid,
                                gName,
                                gSum,
                                cost
                            )
                        }
                        8 -> {
                            @Suppress("UNCHECKED_CAST")
                            val parseData = tag as HashMap<String, Any?>
                            val type = parseData["type"] as String
                            if (type == "gift") {
                                val giftBean = parseData["giftBean"] as GiftBean
                                msg = MessageSender.createGiftMessage(giftBean)
                            } else if (type == "agore_request") {
                                val message = MessageSender.createAgoraMessage(
                                    AgoreBean().apply {
                                        inst = "request"
                                        invite_type = 1
                                        call_form_id = UserInfoMgr.instance.getUserId2()
                                    }
                                )
                                msg = message
                            }
                        }
                    }
                    // Only text, audio and file messages are marked paid, and only inside a paid
                    // session without an active subscription. Gifts (type 8) and agora requests
                    // are never marked, which matches canSendType letting type 8 through without a
                    // balance check.
                    if (msg != null && msgType != 8 && !SubsMgr.instance.isSubsAvailable() && isPaidSession) {
                        msg.paid = true
                    }

                    if (msg != null) {
                        // 预扣费
                        chatSession?.preDeductOnSend(msg)

                        // 消息状态置为发送中
                        msg.status = 1
                        // 本地先展示一条消息
                        MessageSender.postLiveMessage(msg)

                        // 发送消息
                        MessageSender.sendMessage(
                            msg,
                            targetUserId.toString(),
                            callback = SendMessageCallback(this)
                        )
                    }
                }
            }
        }
    }

    /**
     * This returns false only in a paid session without a subscription, when the available
     * diamonds are below the send price. Gifts always pass.
     */
    fun canSendType(type: Int): Boolean {
        if (type == 8) { // 礼物
            return true
        } else if (isPaidSession && !SubsMgr.instance.isSubsAvailable()) {
            val availableDiamonds = WalletManager.instance.availableDiamonds()
            return availableDiamonds >= PriceInfo.INSTANCE.priceSend
        }
        return true
    }

    fun sendPicture(originPath: String) {
        val zip = compressImage(originPath)
        // An empty path from compression means it failed. The user gets a toast and nothing is
        // sent.
        if (zip == "") {
            ToastUtils.instance.showToastRes(R.string.z3)
            return
        }

        val parseData = HashMap<String, Any>()
        parseData["pic"] = originPath
        parseData["zip"] = zip
        parseData["type"] = "1"

        sendMessage(
            4,
            parseData
        )
    }

    fun sendVideo(originPath: String) {
        val zip = compressVideo(originPath)
        if (zip == "") {
            ToastUtils.instance.showToastRes(R.string.z3)
            return
        }

        val parseData = HashMap<String, Any>()
        parseData["pic"] = originPath
        parseData["zip"] = zip
        parseData["type"] = "2"

        sendMessage(
            4,
            parseData
        )
    }

    fun sendGift(
        type: Int,
        originPath: String,
        giftBean: GiftBean,
        burn: Boolean,
    ) {
        val parseData = HashMap<String, Any?>()
        when (type) {
            // Only types 3 and 4 get a compressed file. Any other type leaves "zip" unset, and
            // sendMessage's cast of parseData["zip"] to String then throws.
            3 -> {
                val photoZip = compressImage(originPath)
                if (photoZip == "") {
                    ToastUtils.instance.showToastRes(R.string.z3)
                    return
                }
                parseData["zip"] = photoZip
            }
            4 -> {
                val photoZip = compressVideo(originPath)
                if (photoZip == "") {
                    ToastUtils.instance.showToastRes(R.string.z3)
                    return
                }
                parseData["zip"] = photoZip
            }
        }

        parseData["type"] = type.toString()
        parseData["pic"] = originPath
        parseData["burn"] = burn
        parseData["read"] = false
        parseData["lock"] = true
        parseData["gid"] = giftBean.id
        parseData["gName"] = giftBean.giftName
        parseData["gSum"] = giftBean.sum
        parseData["cost"] = giftBean.cost

        sendMessage(
            4,
            parseData
        )
    }

    fun sendQuickMsg(quickMsg: QuickMsg) {
        // 统计
        if (quickMsg.id <= 5) {
            StatisticsReporter.reportQuickmsgShow(quickMsg.id.toString())
        } else {
            StatisticsReporter.reportQuickmsgShow("0")
        }

        // 记录最后使用的时间
        val time = if (ServerTimeSync.isSynced) {
            ServerTimeSync.offsetMillis + SystemClock.elapsedRealtime()
        } else {
            System.currentTimeMillis()
        }

        quickMsg.times = time

        val msg = quickMsg.getRealContent()
        sendMessage(0, msg)

        // 保存到数据库
        UserDatabase.quickMsgDao().insert(quickMsg)
        CommonUtils.updateValue(quickMsgSentEvent, true)
    }

    /**
     * The listener is removed first so no more messages arrive, and then the counters are flushed.
     * Each counter reports once, when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        MessageSender.removeListener(this)
        primaryStats.report()
        secondaryStats.report()
        userMoreViewModel = null
        chatSession?.requestCache()
    }

    override fun onNewMessage(msg: BaseMessage?) {
        if (msg == null) return
        // Only messages from the peer or from the current user pass. targetUserId is a String, so
        // the user id is converted with toString before the comparison.
        if (msg.userID != targetUserId && msg.userID != UserInfoMgr.instance.getUserId2().toString()) {
            return
        }
        if (msg is CustomMessage) {
            // Messages with sessionType 2 are held as pendingMessage but are never emitted or
            // counted.
            if (msg.windowSecureBean?.data?.sessionType == 2) {
                pendingMessage = msg
                return
            }

            // 与上一条同类型(15)且发送人相同的消息不再展示
            val lastCustom = pendingMessage as? CustomMessage
            // A type-15 custom message from the same sender as the held pendingMessage replaces it
            // and is not shown again. pendingMessage is also updated for every message that is
            // shown, so this compares each message with the previous one.
            if (lastCustom != null && msg.inst == lastCustom.inst && lastCustom.inst == 15) {
                if (lastCustom.sender == msg.sender) {
                    pendingMessage = msg
                    return
                }
            }
        }

        if (msg is FileMessage) {
            if (msg.isPrivate() && !msg.isSelf) {
                val tab = if (msg.isVideo()) "1" else "2"
                StatisticsReporter.reportWithDefaults("t000_intimate_photo_receive", tab, relativeObj = targetUserId)
            }
        }
        pendingMessage = msg
        secondaryStats.count(msg)
        CommonUtils.updateValue(newMessageEvent, msg)
        // The open chat reads what the partner sends.
        if (!msg.isSelf) MessageSender.markC2CAsRead(targetUserId)
    }

    override fun onMessageModified(msg: BaseMessage?) {
        if (msg == null) return
        CommonUtils.updateValue(messageUpdateEvent, msg)
    }

    override fun onReadReceipts(receipts: MutableList<MessageConstants>) {
        // 不处理已读回执
    }

    companion object {

        @JvmStatic
        fun filterMessageList(
            model: ChatViewModel,
            msgList: List<BaseMessage>
        ): MutableList<BaseMessage> {
            // 反转list
            val resultList = msgList.reversed().toMutableList()
            var needRest = true
            // 查找推荐回复消息
            var replyMsg: BaseMessage? = null
            // A self message that comes after a recommendation marks that self message as replied
            // and clears the recommendation. If any self message exists, hasReplyRecom is left
            // unchanged.
            resultList.forEach { msg ->
                // 有我发的消息时不更新推荐回复标记
                if (msg.isSelf) {
                    needRest = false
                }
                // 推荐消息之后有我发的消息，标记为已回复
                if (replyMsg != null && msg.isSelf) {
                    msg.reply = true
                    replyMsg = null
                }
                // 记录推荐回复消息
                if (msg is CustomMessage && msg.recomBean != null) {
                    replyMsg = msg
                }
            }
            // 相邻的同类型(15)消息去重
            var preMsg: BaseMessage? = null
            val iterator = resultList.iterator()
            while (iterator.hasNext()) {
                val msg = iterator.next()
                // For adjacent type-15 custom messages, a repeat from the same sender is always
                // removed. A repeat from a different sender is removed only when its sessionType
                // is 2. preMsg still moves on to the removed message, so a run A,A,A collapses to
                // a single A.
                if (msg is CustomMessage && preMsg is CustomMessage &&
                    msg.inst == preMsg.inst
                ) {
                    if (msg.inst == 15) {
                        if (msg.sender != preMsg!!.sender) { // 发送人不同
                            msg.windowSecureBean?.data?.also { bean ->
                                if (bean.sessionType == 2) {
                                    iterator.remove()
                                }
                            }
                        } else { // 发送人相同
                            iterator.remove()
                        }
                    }
                }
                preMsg = msg
            }

            if (needRest) {
                model.hasReplyRecom = replyMsg != null
            }
            return resultList
        }

        @JvmStatic
        fun handleSendResult(model: ChatViewModel, msg: BaseMessage) {
            val sd = model.chatSession
            // When pre-deduction is enabled, only paid messages are charged for real at this
            // point. Otherwise, an open points request tries to earn points for the reply. The two
            // paths never both run.
            if (sd?.preDeductEnabled == true) {
                if (msg.paid) {
                    // 调用出小额消费
                    XLog.d(model.logTag, "发送消息成功时真实扣费")
                    CommonUtils.launchRequest(
                        { sd.sendSuccessCoroutine(msg) },
                        DeductionCallback(sd),
                        DeductFailureHandler(msg, sd),
                    )
                }
            } else if (sd?.requesting == true) {
                XLog.d(model.logTag, "尝试回复获取积分")
                CommonUtils.launchRequest(
                    { SendSuccessCoroutine(sd, msg)() },
                    PointsFetchedHandler(sd),
                    PointsFailureHandler(msg, sd),
                )
            }

            // 直接手动改本地把消息把状态变了
            msg.status = 2
            CommonUtils.updateValue(model.messageUpdateEvent, msg)
            CommonUtils.updateValue(model.messageStatusEvent, msg)

            model.replyRecomMessage(msg)

            // 私密文件消息上报，分类统计也要算上
            if (msg is FileMessage && msg.isPrivate() && msg.gid > 0) {
                // Private gift files report type 2 for video ("4") and 1 for image ("3"). Any
                // other file type is counted and the method returns early, so it is never counted
                // twice.
                val type = when (msg.fileType) {
                    "4" -> 2 // 视频
                    "3" -> 1 // 图片
                    else -> {
                        model.primaryStats.count(msg)
                        return
                    } // 其他不上报
                }
                CommonUtils.launchRequest(model, { reportPrivateMessage(model, msg, type) })
            }
            model.primaryStats.count(msg)
        }

        @JvmStatic
        fun attachTeamApplyData(
            model: ChatViewModel,
            msg: CustomMessage,
            onResult: (BaseMessage?) -> Unit
        ) {
            // The apply bean is serialized to JSON and written into the custom element before
            // modifyMessage, so the modified message carries the new data.
            msg.originMessage?.customElem?.setData(
                GsonUtil.gson().toJson(msg.teamYayaGuildApplyBean)
                    .toByteArray()
            )
            MessageSender.modifyMessage(msg, SendCallbackAdapter(onResult))
        }
    }

    fun replyRecomMessage(msg: BaseMessage) {
        val userProfileValue = UserInfoMgr.instance.userProfile.value
        // This only runs when the current user's gender is 1, the target id is valid, and a
        // recommendation is pending. targetUserId must parse as a Long, or toLong throws.
        if (userProfileValue?.gender == 1 && ImSessionManager.isValidUserId(targetUserId) && hasReplyRecom) {
            CommonUtils.launchRequest(
                this,
                {
                    val params = TargetUserIdRequest(targetUserId.toLong())
                    chatApi.replyRecommendMessage(params)
                },
                ReplyPointsCallback(msg, this),
            )
        }
    }

    class MessageCounter(
        private val targetTab: String,
        targetId: String
    ) {
        private val userId = targetId
        var textCount = 0
        var soundCount = 0
        var imageCount = 0
        var fileCount = 0

        /**
         * Text, sound and file messages are counted. A file of type "1" counts as an image and any
         * other file type as a file. Other message types are ignored.
         */
        fun count(imMessage: BaseMessage) {
            if (imMessage is TextMessage) {
                textCount++
            } else if (imMessage is SoundMessage) {
                soundCount++
            } else if (imMessage is FileMessage) {
                if (imMessage.fileType == "1") {
                    imageCount++
                } else {
                    fileCount++
                }
            }
        }

        fun report() {
            val form104 = StatisticBean104(
                GoogleIdStore.getInstance().gaid,
                "1",
                1,
                "t000_chat_msg_num",
                targetTab,
                imageCount.toString(),
                textCount.toString(),
                "1",
                soundCount.toString(),
                fileCount.toString(),
                userId
            )
            Statistic.insert104(form104)
        }
    }

    private class ReplyPointsCallback(
        private val message: BaseMessage,
        private val model: ChatViewModel,
    ) : (Float?) -> Unit {
        /**
         * A null result means no points were granted, and the message is left unmarked. postValue
         * is used because this can run off the main thread.
         */
        override fun invoke(points: Float?) {
            if (points != null) {
                message.reply = true
                model.messageUpdateEvent.postValue(message)
                WalletManager.instance.addPoints(points)
            }
        }
    }

}
