/*
 * When invoked as a no-argument function, launches the activity's camera permission launcher for
 * the CAMERA permission.
 */
package agora.invite.ui

import android.Manifest
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity

class RequestCameraPermission(private val activity: AgoraInviteActivity) : () -> Unit {
    override fun invoke() {
        activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
