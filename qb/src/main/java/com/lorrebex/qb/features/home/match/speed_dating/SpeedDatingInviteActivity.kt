/*
 * Shows an incoming speed-dating invite for the call held by RtcCallManager and lets the user
 * accept or decline it. During setup the screen closes unless a call is active. It then fills the
 * avatar and name from the call state, fetches the caller's full profile in lifecycleScope and, if
 * that succeeds, stores it in inviteUser and refines the labels. Accept and decline taps pass a
 * fast-click filter into onClick, which hands the decision to MatchManager; accepting may first
 * show a confirm dialog. The screen also closes on certain EventBus events, and the overridden
 * finish reports RtcUtils.onInviteClose.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.NumberUtils
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivitySpeedDatingInviteBinding
import com.lorrebex.qb.features.rtc.CallState
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcUtils
import com.lorrebex.qb.features.rtc.ui.into
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.MatchManager
import com.lorrebex.qb.setNickname
import com.lorrebex.qb.setSex
import com.lorrebex.qb.util.PendantHelper

import dialog.ConfirmDialog

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlin.math.abs

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * 闪恋邀约
 *
 */
class SpeedDatingInviteActivity : BaseActivity<ActivitySpeedDatingInviteBinding>(),
    View.OnClickListener {

    /**
     * Caller profile from the getUserInfo request. It stays null until that request succeeds, so
     * an early accept passes null to MatchManager.acceptInvite.
     */
    private var inviteUser: UserInfo? = null

    private var inviteText : String = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
        /**
         * NEW_TASK lets start run from a non-activity Context. CLEAR_TOP with REORDER_TO_FRONT
         * brings an instance already in the task forward rather than stacking another invite
         * screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SpeedDatingInviteActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
        }
    }

    override fun showBackButton(): Boolean {
        return false
    }

    override fun provideViewModel() = null

    override fun initView(savedInstanceState: Bundle?) {
        val rtcCallManager = RtcCallManager
        // With no active call there is nothing to answer, so the screen closes before it registers
        // observers or loads any views.
        if (!rtcCallManager.isInCall()) {
            finish()
            return
        }

        // Both observers are tied to this activity's lifecycle. Event 7 closes the screen only
        // when its value is 2, while any event 8 closes it.
        EventBus.event<Int>(7).observe(this) {
            if (it == 2) {
                finish()
            }
        }

        EventBus.event<Any?>(8).observe(this) {
            finish()
        }

        val data = rtcCallManager.getCurrentCall()

        // An empty call state carries no caller data, so the call is ended and setup stops with
        // the views left unfilled.
        if (data == CallState.empty()) {
            rtcCallManager.endCall(true, 0)
            return
        }

        // Paired with RtcUtils.onInviteClose, which is called from finish.
        RtcUtils.onInviteShow()

        val avatar = data.avatar
        // The same avatar is loaded twice: once center-cropped as the background and once
        // circle-cropped in the foreground, both with the default placeholder.
        Glide.with(this)
            .load(avatar)
            .centerCrop()
            .placeholder(R.mipmap.default_avatar)
            .into(binding.ivAvatarBackground)

        Glide.with(this)
            .load(avatar)
            .circleCrop()
            .placeholder(R.mipmap.default_avatar)
            .into(binding.ivAvatar)

        binding.tvName.text = data.nickname

        binding.ivAccept.setLoops(-1)
        binding.ivAccept.play(GiftRepository.acceptAnim)
        // 忽略快速重复点击
        val ivEnd = binding.ivEnd
        // Both buttons send their filtered taps to the shared onClick, which tells them apart by
        // view identity.
        ivEnd.setOnClickListener {
            if (!ViewUtils.isFastClick()) {
                onClick(ivEnd)
            }
        }
        val ivAccept = binding.ivAccept
        ivAccept.setOnClickListener {
            if (!ViewUtils.isFastClick()) {
                onClick(ivAccept)
            }
        }

        lifecycleScope.launch {
            // The request is wrapped so that any Exception becomes an ApiResult carrying an error
            // code, instead of escaping the coroutine.
            val result: ApiResult<UserInfo> = try {
                val response = ApiClient.service.getUserInfo(IdRequest(data.userId.toString()))
                // A response that arrives but reports failure is rethrown as ApiException, so it
                // takes the same error path as transport failures.
                if (!response.isOk()) {
                    throw ApiException(response.code, response.msg)
                }
                response
            } catch (e: Exception) {
                ApiResult<UserInfo>().apply {
                    exception = e
                    // Branch order matters. SSLHandshakeException, SocketTimeoutException and
                    // UnknownHostException are all IOExceptions, so the SSL case must come first
                    // to get -300 rather than -200.
                    when (e) {
                        is ApiException -> {
                            code = e.code
                            msg = e.msg
                        }
                        is HttpException -> {
                            // For example, HTTP 400 maps to -100 and HTTP 500 maps to -200. The
                            // raw error body becomes msg and is also parsed as a UserInfo, falling
                            // back to null data if parsing fails.
                            code = if (e.code() == 400) -100 else -200
                            val body = e.response()?.errorBody()?.string()
                            if (body != null) {
                                msg = body
                                try {
                                    setData(GsonHolder.gson.fromJson(body, UserInfo::class.java))
                                } catch (ex: Exception) {
                                    setData(null)
                                }
                            }
                        }
                        is SSLHandshakeException -> code = -300
                        is SocketTimeoutException, is UnknownHostException, is IOException -> code = -200
                        is JsonParseException -> code = -400
                        else -> code = -500
                    }
                }
            }
            // Failures go to AppDispatchers.handleError with false, and the screen stays open
            // showing the name and avatar from the call state.
            if (!result.isOk()) {
                AppDispatchers.handleError(result, false)
            }

            // Only a successful result that has data updates the labels.
            if (result.isOk() && result.requireData() != null) {
                inviteUser = result.requireData()
                val bean = inviteUser!!

                binding.tvAge.setSex(bean.gender ?: 0)
                binding.ivAvatar.apply {
                    setPendant(PendantHelper.getPendant(bean.pendant))
                }
                binding.tvName.apply {
                    setNickname(bean.vip, bean.nickName, highlight = true)
                }
                ViewUtils.setVisible(binding.ivVip, NumberUtils.isValid(bean.vip))
                binding.tvInvite.apply {
                    ViewUtils.setVisible(this, true)
                    // matchType 0 shows the invite text; any other value shows the quick-match
                    // text.
                    text = getString(if (bean.matchType == 0) R.string.speed_dating_invite else R.string.speed_dating_quick_match)
                }

            }
        }
    }


    /**
     * super.finish runs first, then the RTC layer is told the invite UI is closing. The event
     * observers also close the screen through this override.
     */
    override fun finish() {
        super.finish()
        RtcUtils.onInviteClose()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivEnd -> {
                // Gender 1 users also send a separate reject report. Every decline then reports
                // the click and refuses the invite through MatchManager.
                if (LoginUserManager.gender == 1) {
                    AnalyticsManager.reportInviteReject()
                }
                AnalyticsManager.reportInviteClick( "1","2")
                MatchManager.refuseInvite(false, false)
            }
            binding.ivAccept -> {
                // When ActionGuard blocks, the tap is ignored and nothing is reported.
                if (ActionGuard.isBlocked()) {
                    return

                }
                AnalyticsManager.reportInviteClick( "2","2")
                // The counter is delegated to PrefBoolean.create, so both the read and the
                // assignment below go through that delegate.
                var speedDatingFemaleAcceptDeduct by PrefBoolean.create("U1BFRURfREFUSU5HX0FDQ0VQVF9GRU1BTEVfREVEVUNU", 3)

                // 接听扣费提示次数未用完时，先弹窗确认
                if (LoginUserManager.gender == 1 && speedDatingFemaleAcceptDeduct > 0){

                    // The count drops when the dialog is shown, not when it is confirmed, so
                    // cancelling still uses up one prompt. Once the count reaches zero, accept
                    // goes straight through.
                    speedDatingFemaleAcceptDeduct = speedDatingFemaleAcceptDeduct - 1

                    val confirmDialog = ConfirmDialog(this)
                    // The dialog can't be dismissed by an outside touch or by back, so the user
                    // must pick confirm or cancel.
                    confirmDialog.setCanceledOnTouchOutside(false)
                    confirmDialog.setCancelable(false)

                    // The cost is shown as a whole positive number: an accept cost of -20.5
                    // displays as 20.
                    val string = getString(R.string.speed_dating_accept_friend_alert_invite, abs(ChatConfigManager.getAcceptCost()).toInt())

                    confirmDialog.setContent(string)

                    // Only the confirm button accepts. Cancel just reports the click and leaves
                    // the invite on screen.
                    confirmDialog.setConfirmButton(textRes = R.string.link_it) {
                        AnalyticsManager.reportDeductDialogClick("1", "2")
                        MatchManager.acceptInvite(this@SpeedDatingInviteActivity, inviteUser, false)
                    }

                    confirmDialog.setCancelButton(textReS = R.string.dialog_exit_btn) {
                        AnalyticsManager.reportDeductDialogClick("1", "1")
                    }

                    confirmDialog.show()
                }

                else {
                    MatchManager.acceptInvite(this, inviteUser, false)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the screen can only be left through the buttons or the events that
        // call finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
