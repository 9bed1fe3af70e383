/*
 * Runs one incoming IM command against the shared call session held by UserAgoraManager, so each
 * instance handles a single message when it is run. run accepts only CustomMessage values whose
 * inst is in a fixed set, saves a call record for end_call notices, drops commands more than 35
 * seconds away from the current time, and then sends each inst to its handler. Most handlers first
 * check that the command belongs to the current call (isSameCall, channel or remote user id) and
 * then branch on session.callState and callRole. They then stop the matching timer, ringtone or
 * activities, may save a CallRecord, call resetCallState and notify session.listeners.
 */
package app.agora.call

import agora.invite.listener.CallStateListener as CallListener
import app.ringtone.MediaPlayerHolder
import app.ringtone.RingtonePlayer
import app.agora.call.state.CallStateManager
import agora.invite.ui.ActivityTracker
import app.gift.GiftAutoAccept
import app.im.model.BaseMessage
import app.image.ServerTimeSync
import app.image.ToastUtils
import app.image.ViewUtils
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.MatchBean
import com.obnotro.im.bean.message.custom.MatchUserInfo
import com.obnotro.vc.bean.CallRecord
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.match.MatchManager

// callState: 2 呼叫中, 4 响铃中, 8 通话中
class AgoraCommandHandler(
    val message: BaseMessage,
    val session: UserAgoraManager
) : Runnable {

    /**
     * Exits early at three points: a message that is not a CustomMessage, an inst outside the
     * accepted set, or a timestamp outside the 35 second window. Only the end_call record at the
     * top runs before the time check.
     */
    override fun run() {
        val customMessage = message as? CustomMessage ?: return

        // This list is the whole set of accepted inst codes. A new command must be added both here
        // and in the when further down, or it is dropped silently.
        if (customMessage.inst != 5 &&
            customMessage.inst != 6 &&
            customMessage.inst != 9 &&
            customMessage.inst != 10 &&
            customMessage.inst != 14 &&
            customMessage.inst != 17 &&
            customMessage.inst != 18) {
            return
        }

        // ✅ 记录通话通知记录（立即保存）
        if (customMessage.inst == 5) {
            // Runs before the freshness check, so an end_call record is saved even when the same
            // command is then thrown away as stale.
            val call = customMessage.agoraBean?.data
            if (call != null && call.inst == "end_call") {
                val userId = customMessage.userID
                // With no sender id, no record is saved; toLong throws if the id text is not a
                // number.
                if (userId != null) {
                    val record = CallRecord(
                        channelName = call.invite_channel_name,
                        otherId = userId.toLong(),
                        avatar = customMessage.faceUrl ?: "",
                        nickname = customMessage.nickname ?: "",
                        verify = session.remoteProfile?.verifyState ?: 0,
                        timestamp = customMessage.timestamp * 1000,
                        duration = call.end_time,
                        status = if (if (call.chat_from == "match_call") {
                                // Status is 2 or 1. For chat_from "match_call" it is 2 only while
                                // an expand match is pending and unanswered. Otherwise it is 2
                                // when call_form_id, as text, equals the sender id: call_form_id
                                // 42 and userID "42" give 2, userID "7" gives 1. The timestamp is
                                // in seconds and is scaled to milliseconds (100 becomes 100000).
                                session.isExpandMatch && !session.isExpandAnswered
                            } else {
                                call.call_form_id.toString() == customMessage.userID
                            }) 2 else 1
                    )
                    session.saveCallRecord(record)
                }
            }
        }

        // ✅ 时效校验（使用修正后的时间）
        val currentTime = if (ServerTimeSync.isSynced) {
            // When ServerTimeSync is synced, the current time is elapsedRealtime plus timeOffset;
            // otherwise it is the device wall clock.
            android.os.SystemClock.elapsedRealtime() + ServerTimeSync.timeOffset
        } else {
            System.currentTimeMillis()
        }
        val messageTime = customMessage.timestamp * 1000
        // abs means commands stamped ahead of the current time are judged the same as late ones.
        // With currentTime 1000000, timestamp 960 gives 960000 and a difference of 40000, which is
        // dropped; timestamp 970 gives 30000, which is kept.
        val timeDiff = kotlin.math.abs(currentTime - messageTime)

        if (timeDiff > 35000) {
            XLog.log("Agora", "指令时效过期，抛弃")
            return
        }

        // ✅ 根据指令类型分发处理
        when (customMessage.inst) {
            5 -> handleAgoraVideo(customMessage)
            6 -> handleVideoMatch(customMessage)
            9 -> handleExpandMatch(customMessage)
            10 -> handleCancelExpandMatch(customMessage)
            14 -> handleHangUp(customMessage)
            // Inst 17 reaches listeners only when requestGiftBean.data is present. Inst 18
            // requires a time above zero, so a missing or zero time notifies nobody.
            17 -> if (customMessage.requestGiftBean?.data != null) {
                notifyListeners { it.onGiftRequested(customMessage.requestGiftBean!!.data!!) }
            }
            18 -> if (customMessage.notifyRequestGiftBean != null) {
                val time = customMessage.notifyRequestGiftBean?.data?.time ?: 0
                if (time > 0) {
                    notifyListeners { listener ->
                        listener.onStatusChanged(customMessage.notifyRequestGiftBean!!.data!!.time)
                    }
                }
            }
        }
    }

    /**
     * Branches on the string sub-command in agoraBean.data. A message without agoraBean or data is
     * ignored, and an unknown sub-command falls through with no effect.
     */
    private fun handleAgoraVideo(message: CustomMessage) {
        val bean = message.agoraBean ?: return
        val data = bean.data ?: return

        XLog.log("Agora", "收到视频的指令 ${data.inst}")
        when (data.inst) {
            "accept_match" -> {
                XLog.log("Agora", "收到男女匹配的指令")
                // The accept is used only while MatchManager reports matchState 2 and the local
                // profile has gender 1; otherwise it is dropped.
                if (MatchManager.instance.matchState != 2) return
                XLog.log("Agora", "男女匹配的指令数据 ${data.invite_channel_name}")
                val profile = UserInfoMgr.getInstance().userProfile.value
                if (profile == null || profile.gender != 1) return
                val matchBean = session.matchBean
                // Completes the pending match that handleVideoMatch stored: matchBean must exist,
                // callRecordSaved must be set, and the sender must be matchBean.otherId. The
                // rebuilt MatchBean lists the sender with 0 and the local user with 1. The calling
                // timeout started by handleVideoMatch is stopped before onMatchSuccess so it
                // cannot fire afterwards.
                if (matchBean != null && session.callRecordSaved && matchBean.otherId == data.call_form_id) {
                    val userIds = listOf(data.call_form_id, UserInfoMgr.getInstance().getUserId2())
                    val infos = listOf(
                        MatchUserInfo(data.call_form_id, 0),
                        MatchUserInfo(UserInfoMgr.getInstance().getUserId2(), 1)
                    )
                    val newBean = MatchBean(userIds, data.invite_channel_name, infos, false)
                    newBean.initOther(UserInfoMgr.getInstance().getUserId2())
                    session.stopCallingTimeout()
                    session.onMatchSuccess(newBean)
                }
            }

            "invite" -> {
                // Only invite_type 1 opens an incoming call; the sender id, nickname, avatar,
                // channel, token and chat_from are passed through unchanged.
                if (data.invite_type == 1) {
                    session.onIncomingCall(
                            message.userID,
                            message.nickname,
                            message.faceUrl,
                            message.agoraBean?.data?.invite_channel_name,
                            message.agoraBean?.data?.invite_token,
                            message.agoraBean?.data?.chat_from
                    )
                }
            }

            "cancel_call", "cancel_call_time_out" -> {
                // A cancel is ignored unless the sender and channel match the session's current
                // call; a missing channel is compared as an empty string.
                if (!session.isSameCall(
                            message.userID.toString(),
                            message.agoraBean?.data?.invite_channel_name ?: ""
                    )
                )
                    return
                XLog.log("Agora", "对方取消呼叫")

                // Role 3 sessions go back to the matching panel. In state 2 the calling timeout
                // and ringtone are stopped, handleMatchNotFound runs and tracked activities are
                // closed before the state is reset.
                if (session.callRole == 3) {
                    when (session.callState) {
                        2 -> {
                            session.stopCallingTimeout()
                            RingtonePlayer.getInstance().stop()
                            val callEnum = CallStateManager.instance
                            callEnum.backToMatchingPanel()
                            session.handleMatchNotFound()
                            ActivityTracker.getInstance().finishAll()
                            session.resetCallState()
                        }

                        4 -> {
                            session.stopInvitedTimeout()
                            val callEnum = CallStateManager.instance
                            callEnum.backToMatchingPanel()
                            session.handleMatchNotFound()
                            if (session.callRole != 0) {
                                // Status is 4 while an expand match is pending and unanswered,
                                // otherwise 3. The record is built from session fields, so it must
                                // be made before resetCallState clears them.
                                val record = CallRecord(
                                        channelName = session.channelName,
                                        otherId = session.remoteUserId.toLong(),
                                        avatar = session.remoteAvatar,
                                        nickname = session.remoteNickname,
                                        verify = session.verifyState,
                                        timestamp =
                                                if (ServerTimeSync.isSynced)
                                                        android.os.SystemClock.elapsedRealtime() +
                                                                ServerTimeSync.timeOffset
                                                else System.currentTimeMillis(),
                                        duration = session.callStartTime,
                                        status =
                                                if (session.isExpandMatch &&
                                                                !session.isExpandAnswered
                                                ) 4
                                                else 3
                                )
                                session.saveCallRecord(record)
                            }
                            // The video channel is left only if local video was already started
                            // during ringing.
                            if (session.localVideoStarted) {
                                session.leaveVideoChannel()
                            }

                            RingtonePlayer.getInstance().stop()

                            // 通知回调
                            session.listeners.forEach { it.onMessageReceived(message.nickname ?: "") }

                            // Listeners are notified before the reset, so they can still read the
                            // session's call fields.
                            session.resetCallState()
                        }

                        // A cancel that arrives once the call is connected is treated as a
                        // hang-up: the channel is left, the state is reset and listeners get
                        // onNetworkQualityChanged(0).
                        8 -> {
                            session.stopInvitedTimeout()
                            XLog.log("Agora", "响应改为挂断")
                            session.leaveVideoChannel()
                            session.resetCallState()
                            session.listeners.forEach { it.onNetworkQualityChanged(0) }
                        }
                    }
                } else {
                    // Other roles react only in states 4 and 8. The ringing case saves status 5
                    // and also removes the incoming-call notification.
                    when (session.callState) {
                        4 -> {
                            session.stopInvitedTimeout()
                            if (session.callRole != 0) {
                                val record = CallRecord(
                                        channelName = session.channelName,
                                        otherId = session.remoteUserId.toLong(),
                                        avatar = session.remoteAvatar,
                                        nickname = session.remoteNickname,
                                        verify = session.verifyState,
                                        timestamp =
                                                if (ServerTimeSync.isSynced)
                                                        android.os.SystemClock.elapsedRealtime() +
                                                                ServerTimeSync.timeOffset
                                                else System.currentTimeMillis(),
                                        duration = session.callStartTime,
                                        status = 5
                                )
                                session.saveCallRecord(record)
                            }
                            RingtonePlayer.getInstance().stop()
                            AgoraInviteActivity.cancelIncomingNotification()
                            ActivityTracker.getInstance().finishAll()
                            session.resetCallState()
                        }

                        8 -> {
                            session.stopInvitedTimeout()
                            XLog.log("Agora", "响应改为挂断")
                            session.leaveVideoChannel()
                            session.resetCallState()
                            session.listeners.forEach { it.onNetworkQualityChanged(0) }
                        }
                    }
                }
                // The reason is checked after the state branches and whatever state the session
                // was in, so reason 5 shows the toast even when no branch matched.
                val isNetCancel = message.agoraBean?.data?.reason == 5
                if (isNetCancel) {
                    ToastUtils.showToastRes(R.string.t1)
                }
            }

            "answer" -> {
                // ✅ 检查是否是同一通呼叫
                val callerId = message.userID.toString()
                // A missing channel becomes an empty string before the same-call check.
                val channelName = message.agoraBean?.data?.invite_channel_name ?: ""

                if (!session.isSameCall(callerId, channelName)) {
                    return // ✅ 不是同一通电话，直接忽略
                }
                XLog.log("Agora", "对方接听")
                // Only a caller still in state 2 moves forward. The order is: stop the calling
                // timeout, set state 8, tell listeners onConnecting, start the join timeout, join
                // the channel, then start GiftAutoAccept for the remote user. In any other state
                // the answer is only logged.
                if (session.callState == 2) {
                    // 对方接听，停止呼叫计时器
                    session.stopCallingTimeout()
                    session.setCallState(8)

                    // ✅ 通知 UI 进入"连接中"状态
                    session.listeners.forEach { it.onConnecting() }

                    // 启动接听超时计时器
                    session.startJoinTimeout()
                    session.joinChannel()

                    // ✅ 启动自动接受定时器
                    GiftAutoAccept.startAutoAccept(session.remoteUserId)
                } else {
                    XLog.log("Agora", "对方已接听(已通过声网回调接听)")
                }
                // 停止ringing
                try {
                    // stop is wrapped so that an exception from it cannot skip the release and
                    // clearing below. These run after every answer for the same call, whatever the
                    // state.
                    MediaPlayerHolder.player?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MediaPlayerHolder.player?.release()
                MediaPlayerHolder.player = null
            }

            "no_money" -> {
                val profile = UserInfoMgr.getInstance().userProfile.value
                // The toast appears only for a profile with gender 1; a missing nickname is
                // formatted as an empty string.
                if (profile != null && profile.gender == 1) {
                    val nickname = message.nickname ?: ""
                    ToastUtils.showToast(ViewUtils.getFormattedString(R.string.s1, nickname))
                }
            }

            "busy" -> {
                if (!session.isSameCall(
                            message.userID.toString(),
                            message.agoraBean?.data?.invite_channel_name ?: ""
                    )
                )
                    return
                XLog.log("Agora", "对方占线")

                // A busy reply matters only while calling: it stops the calling timeout, resets
                // the state and reports the nickname through onError.
                if (session.callState != 2) return

                session.stopCallingTimeout()
                session.resetCallState()
                session.listeners.forEach { it.onError(message.nickname ?: "") }
            }

            "refuse" -> {
                // When the refusal matches the pending match stored by handleVideoMatch (gender 1
                // profile, sender equals matchBean.otherId, same channel), the state is only reset
                // and handling stops. The comparisons use string templates, so ids of different
                // types compare by their text.
                if (!(session.matchBean != null &&
                                UserInfoMgr.getInstance().userProfile.value?.gender == 1 &&
                                "${message.userID}" == "${session.matchBean?.otherId}" &&
                                message.agoraBean?.data?.invite_channel_name ==
                                        session.matchBean?.channel)
                ) {
                    XLog.log("Agora", "拒接验证")
                } else {
                    session.resetCallState()
                    return
                }
                if (!session.isSameCall(
                            message.userID.toString(),
                            message.agoraBean?.data?.invite_channel_name ?: ""
                    )
                )
                    return
                XLog.log("Agora", "对方拒接")
                // For role 3, state 2 mirrors the cancel path but leaves the ringtone alone. State
                // 4 skips handleMatchNotFound during an expand match and records status 4 or 3 by
                // the same rule as the cancel path.
                if (session.callRole == 3) {
                    when (session.callState) {
                        2 -> {
                            session.stopCallingTimeout()
                            val callEnum = CallStateManager.instance
                            callEnum.backToMatchingPanel()
                            session.handleMatchNotFound()
                            ActivityTracker.getInstance().finishAll()
                            session.resetCallState()
                        }

                        4 -> {
                            session.stopCallingTimeout()
                            session.listeners.forEach { it.onMessageReceived(message.nickname ?: "") }
                            RingtonePlayer.getInstance().stop()
                            if (!session.isExpandMatch) {
                                session.handleMatchNotFound()
                            }
                            val record = CallRecord(channelName = session.channelName,
                                otherId = session.remoteUserId.toLong(),
                                avatar = session.remoteAvatar,
                                nickname = session.remoteNickname,
                                verify = session.verifyState,
                                timestamp =
                                    if (ServerTimeSync.isSynced)
                                        android.os.SystemClock.elapsedRealtime() +
                                                ServerTimeSync.timeOffset
                                    else System.currentTimeMillis(),
                                duration = session.callStartTime,
                                status = if (session.isExpandMatch && !session.isExpandAnswered) 4 else 3)
                            session.saveCallRecord(record)
                            session.resetCallState()
                        }
                    }
                } else if (session.callState == 2) {
                    session.stopCallingTimeout()
                    session.listeners.forEach { it.onMessageReceived(message.nickname ?: "") }
                    val record = CallRecord(channelName = session.channelName,
                        otherId = session.remoteUserId.toLong(),
                        avatar = session.remoteAvatar,
                        nickname = session.remoteNickname,
                        verify = session.verifyState,
                        timestamp =
                            if (ServerTimeSync.isSynced)
                                android.os.SystemClock.elapsedRealtime() +
                                        ServerTimeSync.timeOffset
                            else System.currentTimeMillis(),
                        duration = session.callStartTime,
                        status = 3)
                    session.saveCallRecord(record)
                    session.resetCallState()
                }
            }

            "end_call" -> {
                // 挂断处理
                if (!session.isSameCall(
                            message.userID.toString(),
                            message.agoraBean?.data?.invite_channel_name ?: ""
                    )
                )
                    return
                XLog.log("Agora", "对方挂断")
                // The outcome depends on the state when the hang-up arrives: 8 ends a live call, 4
                // closes the ringing screen, and 2 is reported like a refusal. Any other state
                // does nothing.
                when (session.callState) {
                    8 -> {
                        session.leaveVideoChannel()
                        // A missing reason becomes -1. The reason is passed as-is to
                        // onNetworkQualityChanged, while endCall receives 2 only for reason 1 and
                        // 1 for anything else, including -1.
                        val reason = message.agoraBean?.data?.reason ?: -1
                        // callStartTime is read before stopCallTimer and resetCallState, so
                        // endCall gets the value that belongs to this call.
                        val callStartTime = session.callStartTime
                        session.stopCallTimer()
                        DeductionUtil.getInstance().endCall(callStartTime, session.channelName, session.callRole, if (reason == 1) 2 else 1)
                        // EngineResetTask is posted to run 2000 ms later on the main handler,
                        // after the reset and the listener callbacks below.
                        session.mainHandler.postDelayed(
                                EngineResetTask.getInstance(),
                                2000L
                        )
                        session.resetCallState()
                        session.listeners.forEach { it.onNetworkQualityChanged(reason) }
                    }

                    // A hang-up during ringing saves no record here; it only stops the ringtone,
                    // closes tracked activities and resets the state.
                    4 -> {
                        // 响应成取消呼叫
                        XLog.log("Agora", "响应成取消呼叫")
                        RingtonePlayer.getInstance().stop()

                        ActivityTracker.getInstance().finishAll()
                        session.resetCallState()
                    }

                    2 -> {
                        // 响应成拒接
                        XLog.log("Agora", "响应成拒接")
                        session.stopCallingTimeout()
                        session.resetCallState()
                        session.listeners.forEach { it.onMessageReceived(message.nickname ?: "") }
                    }
                }
            }
        }
    }

    /**
     * Runs only while matchState is 2. A non-null session.matchBean means a match is already
     * pending, so repeated match commands are ignored.
     */
    private  fun handleVideoMatch(message: CustomMessage) {
        XLog.log("Agora", "收到匹配的指令")
        if (MatchManager.instance.matchState != 2) return
        val bean = message.matchBean?.data ?: return

        // ✅ 防重复
        if (session.matchBean != null) return
        XLog.log("Agora", "匹配的指令数据 $bean")
        bean.initOther(UserInfoMgr.getInstance().getUserId2())

        // Expand matches and matches with a nonzero otherGender succeed at once. Otherwise a
        // gender 1 profile stores the bean, sets callRecordSaved and starts the calling timeout,
        // then waits for accept_match in handleAgoraVideo; any other profile succeeds at once.
        if (bean.isExpand || bean.otherGender != 0) {
            session.onMatchSuccess(bean)
            return
        } else {
            val profile = UserInfoMgr.getInstance().userProfile.value
            if (profile != null && profile.gender == 1) {
                session.callRecordSaved = true
                session.matchBean = bean
                session.startCallingTimeout()
            } else {
                session.onMatchSuccess(bean)
            }
        }
    }

    /**
     * expandMatchBean and its data must be present; if either is null, the !! throws out of run.
     */
    private  fun handleExpandMatch(message: CustomMessage) {
        XLog.log("Agora", "收到扩大匹配的指令")
        val bean = message.expandMatchBean!!.data!!
        XLog.log("Agora", "扩大匹配的指令数据 ${bean.channel} ${bean.userId}")

        // ✅ 防重复（已有匹配在处理）
        val profile = UserInfoMgr.getInstance().userProfile.value
        // A gender 1 user who already holds a pending match from handleVideoMatch ignores the
        // expand match, so onExpandMatch runs only when no such match is waiting.
        if (profile != null && profile.gender == 1 &&
            session.matchBean != null && session.callRecordSaved) return
        // ✅ 调用成功回调
        session.onExpandMatch(bean)
    }

    /**
     * The sender is checked by comparing the text of bean.userId with session.remoteUserId. The
     * command takes effect only while the session is ringing (state 4).
     */
    private  fun handleCancelExpandMatch(message: CustomMessage) {
        XLog.log("Agora", "收到取消扩大匹配的指令")
        val bean = message.cancelExpandMatchBean!!.data!!
        XLog.log("Agora", "取消扩大匹配的指令数据 ${bean.userId}")

        // ✅ 检查userId是否和我的callerId一致
        if ("${bean.userId}" != session.remoteUserId) return

        XLog.log("Agora", "对方取消扩大匹配")
        if (session.callState == 4) {
            session.stopInvitedTimeout()
            RingtonePlayer.getInstance().stop()

            AgoraInviteActivity.cancelIncomingNotification()

            ActivityTracker.getInstance().finishAll()
            // Only when local video was started does this path leave the channel, close
            // ActivityStack as well, and save a status 4 record. Without local video, no record is
            // saved.
            if (session.localVideoStarted) {
                session.leaveVideoChannel()
                ActivityStack.getShared().finishAll()
                session.saveCallRecord(
                    CallRecord(
                        channelName = session.channelName,
                        otherId = session.remoteUserId.toLong(),
                        avatar = session.remoteAvatar,
                        nickname = session.remoteNickname,
                        verify = session.verifyState,
                        timestamp =
                            if (ServerTimeSync.isSynced)
                                android.os.SystemClock.elapsedRealtime() +
                                        ServerTimeSync.timeOffset
                            else System.currentTimeMillis(),
                        duration = session.callStartTime,
                        status = 4
                    )
                )
            }
            session.resetCallState()

            // The toast is shown after the reset, so it appears even though the call screens have
            // already been closed.
            ToastUtils.showToastRes(R.string.cs)
        }
    }

    /**
     * Acts only when the session is in a room and its channelName equals the command's channel.
     * hangUpBean and its data must be present, or !! throws.
     */
    private  fun handleHangUp(message: CustomMessage) {
        XLog.log("Agora", "收到挂断指令")
        val channel = message.hangUpBean!!.data!!.channel
        XLog.log("Agora", "取消挂断指令channel $channel")

        // ✅ 检查channel是否一致
        if (!session.inRoom || session.channelName != channel) return

        session.onCallInterrupted()
    }

    /**
     * Calls the action once for each listener in session.listeners, in iteration order. The gift
     * commands (17 and 18) use this helper, while the other paths iterate the list directly.
     */
    private  fun notifyListeners(action: (CallListener) -> Unit) {
        session.listeners.forEach { action(it) }
    }
}
