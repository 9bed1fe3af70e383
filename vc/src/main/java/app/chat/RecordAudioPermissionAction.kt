/*
 * Takes no arguments and only starts the request through PermissionUtils. The panel change or the
 * AudioPermissionDialog comes later, in AudioPermissionResultAction.
 */
package app.chat

import android.Manifest
import app.image.PermissionUtils
import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 申请录音权限，结果交给 AudioPermissionResultAction。
 */
class RecordAudioPermissionAction(
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.permissionList(Manifest.permission.RECORD_AUDIO),
            listener = AudioPermissionResultAction(activity)
        )
    }
}
