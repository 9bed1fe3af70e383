/*
 * When invoked as a no-argument function, launches the activity's audio permission launcher for
 * RECORD_AUDIO.
 */
package agora.invite.ui

import android.Manifest
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity

class RequestAudioPermission(private val activity: AgoraInviteActivity) : () -> Unit {
    override fun invoke() {
        activity.audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}
