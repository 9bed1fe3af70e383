package agora.invite.ui

import android.Manifest
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity

class RequestCameraPermission(private val activity: AgoraInviteActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
