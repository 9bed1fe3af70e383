/*
 * Central entry point for sending, editing and loading one-to-one messages and for broadcasting
 * received ones. Factory methods build unsent message objects. sendMessage builds the SDK message
 * from one of them, attaches offline-push info and hands it to the SDK with a SendMessageCallback
 * that reports back through SendCallback. AdvancedMsgListener reaches the listener list through
 * getListeners, and liveMessage is a separate observable fed by postLiveMessage.
 */
package app.im.message

import im.message.MessageConstants
import im.message.TextMessage
import app.im.model.BaseMessage
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obnotro.common.util.SingleLiveData
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean

/**
 * 消息
 */
object MessageSender {

    /**
     * The singleton holds this list for the life of the process, so a listener stays referenced
     * until removeListener is called with it.
     */
    private val listeners = mutableListOf<MessageListener>()
    val liveMessage = SingleLiveData<BaseMessage>()

    /**
     * 消息通知
     * @property onNewMessage 新的消息
     * @property onReadReceipts 已读回执
     * @property onMessageModified 消息已修改
     */
    interface MessageListener {
        fun onNewMessage(message: BaseMessage?)
        fun onReadReceipts(receipts: MutableList<MessageConstants>)
        fun onMessageModified(message: BaseMessage?)
    }

    /**
     * 发送消息回调
     */
    interface SendCallback {
        /**
         * 发送成功
         * @param message 发送成功的消息实体
         */
        fun onSendSuccess(message: BaseMessage?)

        /**
         * 发送失败
         * @param code 失败时的错误码
         * @param desc 失败时的错误描述
         */
        fun onSendError(message: BaseMessage?, code: Int, desc: String)

        /**
         * 发送进度
         * @param progress 发送进度
         */
        fun onProgress(progress: Int)
    }

    /**
     * 发送消息
     * @param message 消息实体
     * @param receiver 收信人
     * @param priority 消息优先级
     * @param groupId 群组ID（发送时未使用）
     * @param pushDesc 离线推送描述
     * @param pushExt 离线推送扩展字段
     * @param callback 发送消息回调
     */
    fun sendMessage(
        message: BaseMessage,
        receiver: String,
        priority: Int = 0,
        groupId: String? = null,
        pushDesc: String? = null,
        pushExt: String? = null,
        callback: SendCallback? = null,
        pushSound: String? = "",
        onlineUserOnly: Boolean = false
    ) {
        // Checks run in order: receiver, then signed-in user, then built message. Each failure
        // reports -1 with a null message and returns before the SDK is called.
        if (receiver.isEmpty()) {
            callback?.onSendError(null, -1, "receiver is empty")
            return
        }
        val userInfo = ImSdk.currentUser
        if (userInfo == null) {
            callback?.onSendError(null, -1, "userinfo is empty")
            return
        }

        // A message that already wraps an SDK message is sent as is, without touching userID.
        // Otherwise the receiver is stored and setupIMMessage builds the SDK message from the
        // current user.
        if (message.originMessage == null) {
            message.userID = receiver
            message.setupIMMessage(userInfo)
        }

        if (message.originMessage == null) {
            callback?.onSendError(null, -1, "v2TimMessage is empty")
            return
        }

        //离线推送配置
        val offlineInfo = V2TIMOfflinePushInfo()
        // The push title is the nickname. The description falls back to getConversationText only
        // when pushDesc is null, so an empty pushDesc is kept.
        offlineInfo.title = message.nickname
        offlineInfo.desc = pushDesc ?: message.getConversationText()
        offlineInfo.androidOPPOChannelID = "im"
        // Kotlin's toByteArray encodes the extension string as UTF-8.
        pushExt?.let {
            offlineInfo.ext = it.toByteArray()
        }

        // Passing null for the group makes this a one-to-one send to receiver. Result and progress
        // come back through SendMessageCallback.
        V2TIMManager.getMessageManager().sendMessage(
            message.originMessage!!,
            receiver,
            null,
            priority,
            onlineUserOnly,
            offlineInfo,
            SendMessageCallback(message, callback)
        )
        // Copies the SDK message's ID onto the wrapper as soon as the send is issued, without
        // waiting for the callback.
        message.msgID = message.originMessage!!.msgID
    }

    /**
     * 修改消息
     */
    fun modifyMessage(message: BaseMessage, callback: SendCallback?) {
        // Needs a message that already wraps an SDK message; the non-null assertion throws
        // otherwise. The result goes through ImMessageCompleteCallback.
        V2TIMManager.getMessageManager().modifyMessage(
            message.originMessage!!,
            ImMessageCompleteCallback(message, callback)
        )
    }

    fun postLiveMessage(imMessage: BaseMessage) {
        liveMessage.postValue(imMessage)
    }

    fun addListener(listener: MessageListener) {
        listeners.add(listener)
    }

    /**
     * Returns the list itself, not a copy, so callers iterate the same instance that addListener
     * and removeListener change.
     */
    fun getListeners() = listeners

    fun removeListener(listener: MessageListener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener)
    }

    /**
     * 创建一条礼物消息
     */
    fun createGiftMessage(giftBean: GiftBean): CustomMessage {
        // Wraps the bean with BaseCustomBean.createBean and stores it on a CustomMessage whose
        // inst is 4. createAgoraMessage follows the same pattern with 5.
        val giftMessage = BaseCustomBean.createBean(giftBean)
        val message = CustomMessage()
        message.inst = 4
        message.giftBean = giftMessage
        return message
    }

    /**
     * 创建一条声网消息
     */
    fun createAgoraMessage(bean: AgoreBean): CustomMessage {
        val agoraMessage = BaseCustomBean.createBean(bean)
        val message = CustomMessage()
        message.inst = 5
        message.agoraBean = agoraMessage
        return message
    }

    /** 创建一条文本消息 */
    fun createTextMessage(text: String): TextMessage = TextMessage().also { it.text = text }

    /** 创建一条语音消息 */
    fun createAudioMessage(path: String, duration: Int): SoundMessage =
        SoundMessage().also { it.originPath = path; it.duration = duration }

    /** 创建一条文件消息（图片、视频，私密文件带礼物信息） */
    fun createFileMessage(
        path: String, name: String, type: String, width: Int, height: Int, duration: Long, burn: Boolean,
        read: Boolean, lock: Boolean, gid: Int, gName: String, gSum: Int, cost: Int
    ): FileMessage = FileMessage().also {
        // Copies every argument onto the new FileMessage unchecked, so width, height and duration
        // are stored exactly as given.
        it.originPath = path; it.filename = name; it.fileType = type; it.width = width; it.height = height
        it.duration = duration; it.burn = burn; it.privateRead = read; it.lock = lock; it.gid = gid
        it.gName = gName; it.gSum = gSum; it.cost = cost
    }

    //标记C2C消息已读
    fun markC2CAsRead(uid: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    /**
     * 获取历史消息
     * @param id 对方userid
     * @param count 需要获取的消息数量
     * @param lastMessage 获取消息的最后一条
     */
    fun fetchC2CHistory(
        id: String,
        count: Int,
        lastMessage: BaseMessage?,
        callback: ImValueCallback<List<BaseMessage>>?
    ) {
        // lastMessage is passed as its SDK message, so a null lastMessage and one with no SDK
        // message yet are treated the same.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            id, count, lastMessage?.originMessage,
            HistoryCallback(callback)
        )
    }

    /**
     * Converts the SDK list into app messages, keeping the order the SDK returns them in.
     */
    class HistoryCallback(private val callback: ImValueCallback<List<BaseMessage>>?) :
        V2TIMValueCallback<MutableList<V2TIMMessage>> {
        override fun onSuccess(p0: MutableList<V2TIMMessage>?) {
            val list = mutableListOf<BaseMessage>()
            p0?.forEach {
                // Null entries and unknown element types map to null and are dropped, so the
                // result can be shorter than count.
                val tempMsg: BaseMessage? = when (it?.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        TextMessage()
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                        SoundMessage()
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                        FileMessage()
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        CustomMessage()
                    }
                    else -> {
                        null
                    }
                }
                tempMsg?.convertIMMessage(it)
                tempMsg?.let { m ->
                    list.add(m)
                }
            }
            // A null SDK list yields an empty list rather than an error.
            callback?.onSuccess(list)
        }

        override fun onError(code: Int, error: String?) {
            // A null description reaches the callback as an empty string.
            callback?.onError(code, error ?: "")
        }

    }
}
