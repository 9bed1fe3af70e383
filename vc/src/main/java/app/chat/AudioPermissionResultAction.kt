/*
 * Serves as the listener that RecordAudioPermissionAction hands to
 * PermissionUtils.requestPermission, so it receives the outcome of the RECORD_AUDIO request. It
 * writes ChatActivity's voicePanelShown and isMoreFeaturePanelShown flags alongside the visibility
 * changes, so later taps see state that matches the views.
 */
package app.chat

import android.view.View
import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.AudioPermissionDialog
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 录音权限结果：未被拒绝的权限列表为空时切换语音面板，否则弹权限说明框。
 */
class AudioPermissionResultAction(
    private val activity: ChatActivity
) : (List<*>) -> Unit {

    override fun invoke(result: List<*>) {
        if (result.isEmpty()) {
            if (activity.voicePanelShown) {
                CommonUtils.hideVoicePanelDelayed(activity, 200L)
            } else {
                activity.binding.layoutMoreFeature.root.visibility = View.GONE
                activity.isMoreFeaturePanelShown = false
                activity.binding.layoutVoice.root.visibility = View.VISIBLE
                activity.voicePanelShown = true
            }
        } else {
            AudioPermissionDialog(activity).show()
        }
    }
}
