package app.chat

import com.obnotro.vc.dialog.TakeCameraDialog
import com.obnotro.vc.func.chat.ChatActivity

/**
 * The camera's choice: a photo or a video.
 */
class ShowTakeCameraAction(
    private val activity: ChatActivity
) : () -> Unit {

    /**
     * The alternate button takes a photo and the confirm button records a video, each after its
     * own permission request.
     */
    override fun invoke() {
        val dialog = TakeCameraDialog(activity)
        dialog.alternateCallback = CameraPermissionAction(activity)
        dialog.confirmCallback = GalleryPermissionAction(activity)
        dialog.show()
    }
}
