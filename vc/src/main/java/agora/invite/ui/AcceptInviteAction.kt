/*
 * Accepts an incoming call or match when invoked as a no-argument function by AgoraInviteActivity.
 * It first checks the diamond balance against the applicable prices and opens the purchase screen
 * if the balance is short. Otherwise it drives the shared UserAgoraManager through a fixed
 * sequence: stop timeouts, set role and state, post AgoraEvent(2), start RTC and join the channel,
 * then tell the other side by an expand-match request, a match accept or an IM "answer" message.
 * Virtual calls are first reported through VirtualCallManager. All tracked activities are closed
 * at the end.
 */
package agora.invite.ui

import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.VirtualCallResponse
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.match.MatchManager
import app.agora.call.acceptExpandMatch
import app.agora.call.DeductionUtil
import app.agora.call.ExpandMatchFailureAction
import app.agora.call.ExpandMatchSuccessAction
import app.agora.call.ImSendCallback
import app.agora.call.reportVirtualCall
import app.agora.call.UserAgoraManager
import app.agora.call.VirtualCallManager
import app.agora.call.VirtualCallStateUpdater
import app.agora.event.AgoraEvent
import app.vc.func.call.agora.rtm.AgoraTokenBuilder
import org.greenrobot.eventbus.EventBus
import app.beauty.util.ApiConfig
import app.chat.room.controller.PriceInfo
import app.gift.GiftAutoAccept
import app.im.message.CommonUtils
import app.im.message.MessageSender
import app.im.session.WalletManager
import app.im.user.config.VcConfig
import app.image.ToastUtils
import app.ringtone.RingtonePlayer
import app.subs.SubsMgr
import app.user.info.UserInfoMgr

class AcceptInviteAction(private val activity: AgoraInviteActivity) : () -> Unit  {
    override fun invoke() {
        // 检查余额
        val agoraManager = UserAgoraManager.getInstance()

        // In the match role the user pays priceMatchGender unless the match gender is 2 or they
        // are VIP, plus priceMatchVideo unless their profile gender is 1 or free chats remain.
        // With prices 10 and 20 and 25 diamonds, 25 < 30 opens the purchase screen with entrance
        // "18" and nothing else changes.
        if (agoraManager.callRole == 3) {
            // 匹配
            val price = if (MatchManager.instance.gender.value == 2 || SubsMgr.getInstance().checkIsVip()) 0.0f else PriceInfo.INSTANCE.priceMatchGender
            val priceOther =
                if (UserInfoMgr.getInstance()
                        .userProfile
                        .value?.gender == 1 || (DeductionUtil.freeChatLiveData.value ?: 0) > 0
                ) 0.0f else PriceInfo.INSTANCE.priceMatchVideo
            if (WalletManager.availableDiamonds() < price + priceOther) {
                BuyDialogActivity.start(activity, "18", false, true, true)
                return
            }
        } else {
            val price = PriceInfo.INSTANCE.priceAgora
            // For other roles the purchase screen opens only when the call is not virtual, the
            // profile gender is 0, diamonds are below priceAgora and resolveRestrict() is false. A
            // null profile gender skips the check. The entrance is "8" for role 4 and "9"
            // otherwise.
            if (!AgoraInviteActivity.isVirtualCall(activity) && UserInfoMgr.getInstance().userProfile.value?.gender == 0 && WalletManager
                    .availableDiamonds() < price && !VcConfig.getInstance().resolveRestrict()
            ) {
                val entrance =
                    if (agoraManager.callRole == 4) "8" else "9"
                BuyDialogActivity.start(activity, entrance, false, true, true)
                return
            }
        }

        // This is set before the state check, so the exit reason is recorded even when that check
        // fails and the method only closes the activities.
        activity.exitReason = 1

        val callState = agoraManager.callState
        // Accepting goes ahead only from call state 4, or from state 2 when the role is 3. Any
        // other state skips straight to closing all tracked activities.
        if (callState == 4 ||
            (callState == 2 &&
                    agoraManager.callRole == 3)
        ) {
            // 停止邀请超时
            agoraManager.stopAcceptTimeout()

            if (agoraManager.callRole == 4) {
                val response: VirtualCallResponse? =
                    agoraManager.virtualCallResponse
                if (response != null) {
                    val manager: VirtualCallManager =
                        VirtualCallManager.Companion.getInstance()
                    // The report runs asynchronously, with VirtualCallStateUpdater as its
                    // callback. It is started for every virtual call type, before the type decides
                    // what happens locally.
                    CommonUtils.launchWithCallbacks(
                        { reportVirtualCall(response) },
                        VirtualCallStateUpdater(response, manager)
                    )
                    // Type 2 ends the call instead of joining it: it stops the invite timeout and
                    // ringtone, removes the incoming notification, closes all activities and
                    // resets the call state.
                    if (agoraManager.virtualCallResponse!!
                            .type == 2L
                    ) {
                        XLog.i("Agora", "接听虚拟来电")
                        ToastUtils.showToastRes(R.string.sy)

                        agoraManager.stopInvitedTimeout()
                        RingtonePlayer.getInstance().stop()
                        AgoraInviteActivity.cancelIncomingNotification()
                        ActivityTracker.getInstance().finishAll()

                        // 重置通话状态
                        agoraManager.resetCallState()
                    } else if (agoraManager.virtualCallResponse!!
                            .type == 1L && agoraManager.callState == 4
                    ) {
                        // Type 1 joins only if the state is still 4. Any other type or state does
                        // nothing here beyond the report above.
                        XLog.i("Agora", "接听虚拟来电")
                        agoraManager.callRole = 4
                        XLog.d("Agora", "此时你的状态变成接听者")
                        agoraManager.setCallState(8)
                        EventBus.getDefault().post(AgoraEvent(2))

                        // 更新扣费费率
                        DeductionUtil.updateDeductionRate()

                        agoraManager.stopInvitedTimeout()
                        RingtonePlayer.getInstance().stop()
                        agoraManager.initRtcEngine(true)
                        // 加入RTC频道
                        agoraManager.joinChannel()
                        // 绑定声网服务
                        agoraManager.bindAgoraService()
                        // 显示视频通话页面
                        agoraManager.startVideoCall(
                            activity,
                            agoraManager.remoteUserId,
                            "in_call"
                        )
                        GiftAutoAccept
                            .startAutoAccept(agoraManager.remoteUserId)
                    }
                }
            } else {
                XLog.i("Agora", "接听视频")
                // Role 3 is kept and every other non-virtual role becomes 2. The state then
                // becomes 4 for an expanded match in role 3, and 8 otherwise.
                agoraManager.callRole =
                    if (agoraManager.callRole == 3)
                        3 else
                        2
                XLog.d("Agora", "此时你的状态变成接听者")
                agoraManager.setCallState(
                    if (agoraManager.callRole == 3
                        && agoraManager.isExpandMatch
                    ) 4 else
                        8
                )

                if (agoraManager.callRole == 3
                    && agoraManager.isExpandMatch
                ) {
                    // For an expanded match the token is built locally from the app id, secret and
                    // channel name with uid 0. It is stored before the RTC engine is initialised
                    // and the channel joined.
                    val agoraTokenBuilder = AgoraTokenBuilder()
                    val token: String = agoraTokenBuilder.buildToken(
                        ApiConfig.ThirdPartyKeys.agoraAppId, ApiConfig.ThirdPartyKeys.agoraAppSecret,
                        agoraManager.channelName, 0
                    )
                    agoraManager.token = token
                }
                EventBus.getDefault().post(AgoraEvent(2))

                // 更新扣费费率
                DeductionUtil.updateDeductionRate()

                agoraManager.stopInvitedTimeout()
                RingtonePlayer.getInstance().stop()
                // Unlike the virtual path, this path starts a join timeout before the engine is
                // initialised.
                agoraManager.startJoinTimeout()
                agoraManager.initRtcEngine(true)
                //加入频道
                agoraManager.joinChannel()

                if (agoraManager.callRole == 3) {
                    if (agoraManager.isExpandMatch) {
                        // 使用扩大匹配的方法
                        val userId = agoraManager.remoteUserId.toLong()
                        val channel = agoraManager.channelName
                        XLog.i(
                            "Agora",
                            "*************调用接收扩大匹配 userId:$userId channel:$channel"
                        )

                        // The accept request runs asynchronously, and bindAgoraService is called
                        // straight after without waiting for its success or failure action.
                        CommonUtils.launchRequest(
                            { acceptExpandMatch(userId, channel) },
                            ExpandMatchSuccessAction,
                            ExpandMatchFailureAction
                        )

                        agoraManager.bindAgoraService()
                    } else {
                        // 使用普通匹配接受方法
                        agoraManager.acceptMatch(activity)
                    }
                } else {
                    // 普通邀请接受
                    val userId = agoraManager.remoteUserId
                    val nickName = agoraManager.remoteNickname
                    val channel = agoraManager.channelName
                    val token = agoraManager.token
                    val chatFrom = agoraManager.chatFrom

                    XLog.i("Agora", "发送IM接通")
                    // The answer message sends this side's channel and token back to the caller,
                    // with invite_type 1 and the caller's id as call_form_id.
                    val agoraBean = AgoreBean().apply {
                        inst = "answer"
                        invite_token = token
                        invite_channel_name = channel
                        invite_type = 1
                        call_form_id = userId.toLong()
                        chat_from = chatFrom
                    }
                    val createMessage = MessageSender.createAgoraMessage(agoraBean)
                    MessageSender.sendMessage(
                        createMessage,
                        userId,
                        0,
                        callback = ImSendCallback()
                    )

                    // 发送本地提示消息
                    createMessage.userID = userId
                    // After sending, the same message object is relabelled with the user's own
                    // nickname and inst 5, then posted as a local live message.
                    createMessage.nickname = UserInfoMgr.getInstance()
                        .userProfile.value?.nickname ?: ""
                    createMessage.inst = 5
                    MessageSender.postLiveMessage(createMessage)

                    agoraManager.bindAgoraService()
                }

                // 显示视频通话页面
                agoraManager.startVideoCall(activity, agoraManager.remoteUserId, "in_call")
                // Gift auto-accept starts only after the call screen is opened, on both the match
                // path and the invite path.
                GiftAutoAccept.startAutoAccept(agoraManager.remoteUserId)
            }
        }
        // 关闭当前界面
        ActivityTracker.getInstance().finishAll()
    }
}
