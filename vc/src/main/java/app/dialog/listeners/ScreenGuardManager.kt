/*
 * Shows and clears warning dialogs about screenshots and screen recording, sends window-secure
 * custom messages to the other user, and ends a video call. The three dialog fields hold the
 * dialogs currently shown. While one is showing, showSecureTips will not stack a second, and
 * dismissDialogs clears them all. Both senders wrap a WindowSecureBean in a CustomMessage with
 * inst 15, and operationType tells them apart: 0 and 1 come from the report actions, 2 from
 * reportRecordingState.
 */
package app.dialog.listeners

import android.app.Activity
import app.agora.call.UserAgoraManager
import app.agora.call.state.CallStateManager
import app.im.message.MessageSender
import app.user.info.UserInfoMgr
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.WindowSecureBean
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.windowsecure.ScreenShotTipsDlg
import com.obnotro.vc.func.windowsecure.WindowSecureDlg

class ScreenGuardManager {

    var screenshotDialog: ScreenShotTipsDlg? = null
    var recordingDialog: ScreenRecordingTipsDialog? = null
    var windowSecureDialog: WindowSecureDlg? = null

    /**
     * Call state 2 goes to rejectCall(0) and 8 to onCallInterrupted; any other state skips
     * straight to resetting CallStateManager and finishing the activity.
     */
    fun closeVideoChatActivity(activity: AgoraVideoChatActivity) {
        val callState = UserAgoraManager.getInstance().callState
        when (callState) {
            2 -> UserAgoraManager.getInstance().rejectCall(0)
            8 -> UserAgoraManager.getInstance().onCallInterrupted()
        }
        CallStateManager.instance.reset()
        if (!activity.isFinishing || !activity.isDestroyed) {
            activity.finish()
        }
    }

    fun sendWindowSecureMessage(targetUserId: String, bean: WindowSecureBean, operationType: Int) {
        // Overwrites the field on the caller's bean, so the passed object keeps the new
        // operationType afterwards.
        bean.operationType = operationType
        val baseBean = BaseCustomBean.createBean(bean)
        val msg = CustomMessage().also {
            it.inst = 15
            it.windowSecureBean = baseBean
        }
        // Sent with onlineUserOnly set and no callback.
        MessageSender.sendMessage(
            msg,
            targetUserId,
            onlineUserOnly = true
        )
    }

    /**
     * Nulling each field after dismissal lets the next showSecureTips build a fresh dialog.
     */
    fun dismissDialogs() {
        screenshotDialog?.dismiss()
        screenshotDialog = null
        recordingDialog?.dismiss()
        recordingDialog = null
        windowSecureDialog?.dismiss()
        windowSecureDialog = null
    }

    fun showSecureTips(activity: Activity, isRecording: Boolean, content: String) {
        if (isRecording) {
            // In a chat screen even a recording warning uses the screenshot-style dialog and its
            // field, so a warning of either kind already showing blocks the other.
            if (activity is ChatActivity) {
                if (screenshotDialog?.isShowing == true) {
                    return
                }
                screenshotDialog = ScreenShotTipsDlg(activity, content)
                screenshotDialog?.setOnDismissListener(ClearScreenShotDialogOnDismissListener(this))
                screenshotDialog?.show()
            } else if (activity is AgoraVideoChatActivity) {
                if (recordingDialog?.isShowing == true) {
                    return
                }
                recordingDialog = ScreenRecordingTipsDialog(activity, content)
                // Captures this activity, so the stored action closes this same call screen.
                recordingDialog?.onDismissAction = { closeVideoChatActivity(activity) }
                recordingDialog?.setOnDismissListener(ClearDialogRefOnDismissListener(this))
                recordingDialog?.show()
            }
        } else {
            // Any other activity type gets no dialog.
            if (activity is ChatActivity || activity is AgoraVideoChatActivity) {
                if (screenshotDialog?.isShowing == true) {
                    return
                }
                screenshotDialog = ScreenShotTipsDlg(activity, content)
                screenshotDialog?.setOnDismissListener(ClearPendingOnDismissListener(this))
                screenshotDialog?.show()
            }
        }
    }

    fun reportRecordingState(
        uid: String,
        isRecording: Boolean,
        sessionType: Int,
        showTip: Boolean,
        callback: MessageSender.SendCallback?
    ) {
        val secureBean = WindowSecureBean()
        secureBean.isRecordScreen = isRecording
        secureBean.sessionType = sessionType
        secureBean.operationType = 2
        secureBean.channelID = UserAgoraManager.getInstance().channelName
        val profile = UserInfoMgr.getInstance().userProfile.value
        // A missing profile sends an empty name rather than failing.
        secureBean.userName = profile?.nickname ?: ""
        val baseBean = BaseCustomBean.createBean(secureBean)
        val msg = CustomMessage().also {
            it.inst = 15
            it.windowSecureBean = baseBean
        }
        // showTip doubles as onlineUserOnly; callback may be null.
        MessageSender.sendMessage(
            msg,
            uid,
            callback = callback,
            onlineUserOnly = showTip
        )
    }

    companion object {
        val instance: ScreenGuardManager by lazy { ScreenGuardManager() }
    }
}
