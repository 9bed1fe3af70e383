/*
 * Handles taps, voice playback and gift displays raised from chat message bubbles, acting on the
 * hosting ChatActivity and its view model. Network actions follow one pattern: set
 * sendEnabledEvent to true, then run a suspend block through launchWithCallbacks with separate
 * success and failure handler objects. Voice playback shares the activity's currentSoundMessage
 * and its keyboardListener player, so starting one message stops the previous one first. Sending
 * runs a fixed chain of checks before the message is handed to MessageSender.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.video.andr.R
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean
import com.obnotro.im.bean.message.custom.TeamYayaGuildInviteBean
import com.obnotro.vc.func.chat.AgencyActionDialog
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.chat.ChatContentAdapter
import com.obnotro.vc.func.userprofile.UserProfileActivity
import app.im.model.BaseMessage
import app.im.message.MessageSender as MessageManager
import app.im.message.launchWithCallbacks
import app.im.message.updateValue
import app.agora.call.UserAgoraManager
import app.gift.GiftUtil
import app.guild.GuildMgr
import app.statistics.StatisticsReporter
import app.image.ToastUtils
import app.image.ViewUtils
import app.image.ConnectivityHelper.NetworkUtils
import app.banner.handleDeepLink
import app.user.info.UserInfoMgr
import app.chat.room.controller.OssManager
import app.chat.room.controller.MediaPreparedListener
import com.obnotro.vc.bean.EmptyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 聊天内容适配器回调 —— 处理消息体内的按钮点击/播放/礼物等交互。
 */
class ChatContentListener(private val activity: ChatActivity) : ChatContentAdapter.ChatActionListener {

    /** 点击公会申请消息中的同意/拒绝按钮 */
    override fun onGuildApplyClick(customMessage: CustomMessage, bean: TeamYayaGuildApplyBean, agree: Boolean) {
        // The flag is set to true before the request starts, and the block's result is cast to
        // EmptyResponse. The success handler gets agree and the tapped message; the failure
        // handler gets the message and the bean.
        val vm = activity.viewModel
        updateValue(vm.sendEnabledEvent, true)
        vm.launchWithCallbacks(
            block = { ReplyGuildApplyCoroutine(vm, bean, agree)() as EmptyResponse },
            onSuccess = GuildApplyResultAction(agree, customMessage, vm),
            onFailure = GuildApplyStatusHandler(vm, customMessage, bean),
        )
    }

    /** 播放/停止语音消息 */
    override fun onSoundPlay(m: SoundMessage) {
        // The message is marked read on every tap, whether playback starts, stops or nothing
        // plays.
        m.markSoundMessageRead()
        // A tap on a message that is already playing only hides the keyboard panels; its playing
        // flag and the player are left unchanged here.
        if (m.playing) {
            activity.hideKeyboardPanels()
        } else {
            // 停止上一条正在播放的语音
            (activity.currentSoundMessage)?.let { prev ->
                prev.playing = false
                activity.contentAdapter?.updateMessage(prev)
            }
            // If the local file is missing and the path is not a relative server key, nothing
            // plays, yet the previous message has already been stopped above.
            if (File(m.getRealPath()).exists() || m.getRealPath().startsWith("user-")) {
                m.playing = true
                activity.contentAdapter?.updateMessage(m)
                activity.currentSoundMessage = m

                val player = activity.keyboardListener
                // A relative key becomes a URL by prefixing the CDN base from the OSS config: base
                // X and key user-9.aac give Xuser-9.aac. Local paths are used unchanged.
                val path = if (m.getRealPath().startsWith("user-")) {
                    val stringBuilder = StringBuilder().append(OssManager.getInstance().ossConfig?.cdn)
                    stringBuilder.append(m.getRealPath()).toString()
                } else {
                    m.getRealPath()
                }
                player.player.apply {
                    // The player is reset before a new source is set and then prepared
                    // asynchronously. The prepared callback goes to MediaPreparedListener, which
                    // receives the whole keyboard listener.
                    reset()
                    setDataSource(path)
                    prepareAsync()
                    setOnPreparedListener(MediaPreparedListener(player))
                }
            }
        }
    }

    /** 点击语音/视频通话邀请 */
    override fun onAgoraInviteClick(m: CustomMessage) {
        // Without a loaded profile for the chat partner the tap is ignored.
        activity.userProfile ?: return
        activity.onAgoreInviteClick()
    }

    /** 显示礼物 */
    override fun onGiftShow(m: CustomMessage) {
        // Nothing is shown when the message has no gift bean or gift data. The last argument is
        // true only when the viewer is a points user and the message's isSelf is false.
        val giftData = m.giftBean ?: return
        val data = giftData.data ?: return
        activity.binding.giftShowView.showGift(
            data.sum, data.cost, data.id, activity.isPointsUser && !m.isSelf
        )
    }

    /** 显示媒体消息 */
    override fun onMediaClick(m: FileMessage) {
        activity.showMediaMessage(m)
    }

    /** 点击视频通话按钮 */
    override fun onVideoCallClick() {
        activity.userProfile ?: return
        val manager = UserAgoraManager.getInstance()
        // matchCount is set to 5 on the shared manager before the call is prepared, and the same 5
        // goes into the tap report.
        manager.matchCount = 5
        StatisticsReporter.reportTapCall(1, 5, activity.uid)
        // A uid that does not parse as a Long becomes 0. The trailing lambda starts the video call
        // after preparation, using empty strings and 0 when profile fields are null.
        manager.prepareStartVideoActivity(
            activity,
            activity.uid.toString().toLongOrNull() ?: 0L,
            "chat",
            false,
            null,
        ) {
            UserAgoraManager.getInstance().startVideoCall(
                activity, activity.uid.toString(), "invite", "chat_call",
                activity.userProfile?.nickname ?: "", activity.userProfile?.avatar ?: "",
                activity.userProfile?.verifyState ?: 0,
            )
        }
    }

    /** 点击私密文件消息 */
    override fun onPrivateFileClick(m: FileMessage) {
        val vm = activity.viewModel
        // A locked message with gid -1000 is unlocked locally and saved through modifyMessage.
        // Otherwise only fileType 3 or 4 sends the click request, and any other type does nothing.
        if (m.gid == -1000 && m.lock) {
            m.setPrivateUnlock()
            MessageManager.modifyMessage(m, FileSendRetryCallback(vm, m))
        } else if (m.fileType == "3" || m.fileType == "4") {
            val isVideo = m.fileType == "3"
            updateValue(vm.sendEnabledEvent, true)
            // fileType 3 maps to 1 and fileType 4 to 2, so a type-4 file calls clickPrivate(m, 2).
            // A failure goes to ResetFlagLambda.
            vm.launchWithCallbacks(
                block = { vm.clickPrivate(m, if (isVideo) 1 else 2) },
                onSuccess = CheckPrivateGiftHandler(vm, m),
                onFailure = ResetFlagLambda(vm),
            )
        }
    }

    /** 显示私密文件消息的礼物 */
    override fun onGiftFileShow(m: FileMessage) {
        // Gifts with a gid of 0 or below are not shown. Unlike onGiftShow, the flag here requires
        // isSelf to be true.
        if (m.gid <= 0) return
        activity.binding.giftShowView.showGift(
            m.gSum, m.cost, m.gid, activity.isPointsUser && m.isSelf,
        )
    }

    /** 接收/领取礼物 */
    override fun onGiftReceive(m: CustomMessage) {
        val vm = activity.viewModel
        updateValue(vm.sendEnabledEvent, true)
        // The receive request is issued before the gift animation. The animation passes the
        // points-user flag without checking isSelf.
        GiftUtil.setGiftHasReceive(
            m.giftBean!!.data!!.tranId, GiftReceiveResultHandler(m, vm)
        )
        val data = m.giftBean?.data ?: return
        activity.binding.giftShowView.showGift(data.sum, data.cost, data.id, activity.isPointsUser)
    }

    /** 处理消息 URL 链接点击（公会管理 / DeepLink） */
    override fun onUrlClick(url: String?) {
        url ?: return
        // A guild-management link opens only when the guild lookup for its uid returns something
        // other than -1; otherwise a toast is shown. All other links go straight to the deep-link
        // handler.
        if (url.contains("guild-manage")) {
            activity.showLoading()
            // The uid is taken from the text after the last "="; if that text is not a number,
            // the loading indicator is dismissed and nothing else happens.
            val uid = url.split("=").last().toLongOrNull() ?: run {
                activity.dismissLoading()
                return
            }
            // The loading indicator started above is dismissed inside the callback, on both
            // outcomes.
            GuildMgr.getInstance().getMyGuildId(uid) { gid ->
                activity.dismissLoading()
                if (gid != -1L) {
                    handleDeepLink(activity, url, true)
                } else {
                    ToastUtils.showToast(activity.getString(R.string.ac))
                }
            }
        } else {
            handleDeepLink(activity, url, true)
        }
    }

    /** 点击公会邀请同意/拒绝按钮 */
    override fun onGuildInviteClick(customMessage: CustomMessage, bean: TeamYayaGuildInviteBean, agree: Boolean) {
        // The dialog text puts the guild name into an accept or a decline string. The reply
        // request is sent only when the dialog is confirmed.
        val message = if (agree) {
            activity.getString(R.string.n2, bean.guildName)
        } else {
            activity.getString(R.string.v1, bean.guildName)
        }
        AgencyActionDialog(activity, message).apply {
            // On confirm, the same request pattern as the apply reply runs, and ChatErrorHandler
            // receives any failure.
            confirmCallback = {
                val vm = activity.viewModel
                updateValue(vm.sendEnabledEvent, true)
                vm.launchWithCallbacks(
                    block = { replyGuildInviteCoroutine(vm, bean, agree) },
                    onSuccess = GuildInviteReplyAction(agree, customMessage, vm),
                    onFailure = ChatErrorHandler(vm),
                )
            }
        }.show()
    }

    /** 发送消息 */
    override fun onMessageSend(m: BaseMessage) {
        val vm = activity.viewModel
        val type = m.messageType

        // Checks run in a fixed order, and each failing one returns before anything is deducted or
        // sent. The order is: no network, a missing target profile (silent), a muted target, then
        // a message type the view model rejects.
        if (!NetworkUtils.isConnected) {
            ToastUtils.showToastRes(R.string.rk)
            return
        }

        val profile = vm.targetProfile ?: return
        if (profile.target_mute == true) {
            val tip = ViewUtils.getFormattedString(
                R.string.a01, vm.targetProfile?.nickname, vm.targetProfile?.nickname
            )
            ToastUtils.showToast(tip)
            return
        }

        // The local mute flag is cleared and beforeSendMessage is launched on the IO dispatcher
        // without waiting. This happens even if the type check below then stops the send.
        if (profile.mute == true) {
            vm.targetProfile!!.mute = false
            vm.viewModelScope.launch(Dispatchers.IO) { beforeSendMessage(vm) }
        }

        if (!vm.canSendType(type)) {
            updateValue(vm.errorEvent, "10")
            return
        }

        // The pre-deduction and status 1 are applied and published before MessageSender is called,
        // so the list updates before the send result is known. That result goes to
        // MessageSendListener.
        vm.chatSession?.preDeductOnSend(m)
        m.status = 1
        updateValue(vm.messageUpdateEvent, m)
        MessageManager.sendMessage(m, vm.targetUserId.toString(), callback = MessageSendListener(vm))
    }

    /** 点击头像，跳转到个人主页 */
    override fun onAvatarClick(isSelf: Boolean) {
        // The user's own avatar opens the profile held by UserInfoMgr. A partner's avatar needs a
        // uid that parses to a nonzero Long; otherwise the tap does nothing.
        if (isSelf) {
            UserProfileActivity.start(
                activity, 9, UserInfoMgr.getInstance().userProfile.value
            )
        } else {
            val uid = activity.uid.toString().toLongOrNull() ?: 0L
            if (uid != 0L) {
                UserProfileActivity.start(activity, 9, activity.userProfile, uid)
            }
        }
    }
}
