/*
 * Builds and sends the three call-signalling IM messages to the peer animId: timeout cancel,
 * hang-up and refusal. Each function fills an AgoreBean with an inst string, invite token, channel
 * name, call type and chat source. It wraps the bean with MessageSender.createAgoraMessage and
 * sends it with a callback that only logs. After the send call, the same message object gets the
 * peer as userID, this user's nickname and inst 5, then goes to postLiveMessage so the signal also
 * shows locally. The three differ in what call_form_id holds and in the text and flag passed to
 * sendMessage.
 */
package app.agora.call

import app.image.GsonUtil
import app.image.ViewUtils
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.AgoreBean

/**
 * 发送IM取消呼叫（超时）
 * @param animId      对方 ID
 * @param name        对方昵称（用于生成提示文案）
 * @param account     频道名
 * @param token       邀请 token
 * @param inviteType  呼叫类型
 */
fun sendCancelCallTimeout(
    animId: String,
    name: String,
    account: String,
    token: String,
    inviteType: Int,
    chatFrom: String,
    notifyOnly: Boolean
) {
    XLog.log("Agora", "发送IM取消呼叫（超时）")
    // The payload carries this user's ID as caller, so the receiver can tell which side timed out.
    val msg = AgoreBean().apply {
        this.inst = "cancel_call_time_out"
        this.invite_token = token
        this.invite_channel_name = account
        this.invite_type = inviteType
        this.call_form_id = UserInfoMgr.getInstance().userId2
        this.chat_from = chatFrom
    }
    val agoraMessage = MessageSender.createAgoraMessage(msg)
    // The original message is serialized before sending and passed along with the formatted notice
    // text built from the peer's nickname.
    val originJson = GsonUtil.gson().toJson(agoraMessage.originMessage)

    // Unlike the other two senders, this call passes notice text from R.string.mt formatted with
    // name, plus originJson, and hands notifyOnly on unchanged as the last argument.
    MessageSender.sendMessage(
        agoraMessage,
        animId,
        0,
        null,
        ViewUtils.getFormattedString(R.string.mt, name),
        originJson,
        object : MessageSender.SendCallback {
            override fun onProgress(progress: Int) {

            }

            override fun onSendError(
                message: BaseMessage?,
                errorCode: Int, error: String
            ) {
                XLog.log(
                    "Agora",
                    "IM发送IM取消呼叫失败"
                )
            }

            override fun onSendSuccess(message: BaseMessage?) {
                XLog.log(
                    "Agora",
                    "IM发送IM取消呼叫成功"
                )
            }

        },
        null,
        notifyOnly
    )

    // 本地渲染也需要
    agoraMessage.userID = animId
    // The local copy takes this user's nickname, or an empty string when the profile LiveData has
    // no value yet, and inst 5 on the wrapper rather than the payload's string inst.
    val time =
        UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
    agoraMessage.nickname = time
    agoraMessage.inst = 5
    MessageSender.postLiveMessage(agoraMessage)
}

/*** 发送IM挂断语音（语音和视频） */
fun sendEndCallMessage(
    animId: String,
    name: String,
    account: String,
    token: String,
    inviteType: Int,
    duration: Long,
    chatFrom: String,
    callId: Long,
    reason: Int,
    notifyOnly: Boolean
) {
    // duration is logged and sent as end_time as given, with no unit conversion here.
    XLog.log("Agora", "发送IM挂断语音（语音和视频） 通话时长$duration")
    val msg = AgoreBean().apply {
        this.inst = "end_call"
        this.invite_token = token
        this.invite_channel_name = account
        this.invite_type = inviteType
        this.chat_from = chatFrom
        // Here call_form_id is the server call ID from the caller, not the user ID as in the other
        // two messages.
        this.call_form_id = callId
        this.end_time = duration
        this.reason = reason
    }
    val agoraMessage = MessageSender.createAgoraMessage(msg)

    // The final flag here is the negation of notifyOnly, whereas the cancel and refusal senders
    // pass notifyOnly as given, so callers must pick the value with that in mind.
    MessageSender.sendMessage(
        agoraMessage,
        animId,
        0,
        null,
        null, null,
        object : MessageSender.SendCallback {
            override fun onProgress(progress: Int) {

            }

            override fun onSendError(
                message: BaseMessage?,
                errorCode: Int, error: String
            ) {
                XLog.log(
                    "Agora",
                    "IM发送IM挂断语音（语音和视频）失败"
                )
            }

            override fun onSendSuccess(message: BaseMessage?) {
                XLog.log(
                    "Agora",
                    "IM发送IM挂断语音（语音和视频）成功"
                )
            }

        },
        null,
        !notifyOnly
    )

    // 本地渲染也需要
    agoraMessage.userID = animId
    // Same local-render tagging as the timeout cancel: peer as userID, own nickname or empty, and
    // inst 5.
    val time =
        UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
    agoraMessage.nickname = time
    agoraMessage.inst = 5
    MessageSender.postLiveMessage(agoraMessage)
}

/** 发送IM拒接   */
fun sendRefuseCallMessage(
    animId: String,
    name: String,
    account: String,
    token: String,
    inviteType: Int,
    chatFrom: String,
    notifyOnly: Boolean
) {
    XLog.log(
        "Agora",
        "发送im拒接"
    )
    // In the refusal, call_form_id is the peer's ID parsed from animId, so one string serves as
    // both message target and payload field.
    val msg = AgoreBean().apply {
        this.inst = "refuse"
        this.invite_token = token
        this.invite_channel_name = account
        this.invite_type = inviteType
        // animId must be numeric, because toLong throws NumberFormatException on any other string.
        this.call_form_id = animId.toLong()
        this.chat_from = chatFrom
    }
    val agoraMessage = MessageSender.createAgoraMessage(msg)

    // As with the hang-up, no notice text or serialized original is passed, and a send failure is
    // only logged, never retried.
    MessageSender.sendMessage(
        agoraMessage,
        animId,
        0,
        null,
        null, null,
        object : MessageSender.SendCallback {
            override fun onProgress(progress: Int) {

            }

            override fun onSendError(
                message: BaseMessage?,
                errorCode: Int, error: String
            ) {
                XLog.log(
                    "Agora",
                    "IM发送im拒接失败"
                )
            }

            override fun onSendSuccess(message: BaseMessage?) {
                XLog.log(
                    "Agora",
                    "IM发送im拒接成功"
                )
            }

        },
        null,
        notifyOnly
    )

    // 本地渲染也需要
    agoraMessage.userID = animId
    // If the profile is not loaded, the local message gets an empty nickname rather than failing.
    val time =
        UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
    agoraMessage.nickname = time
    agoraMessage.inst = 5
    MessageSender.postLiveMessage(agoraMessage)
}
