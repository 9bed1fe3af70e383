package app.chat

import com.obnotro.vc.dialog.TakeCameraDialog
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 弹出拍照/相册选择框。
 */
class ShowTakeCameraAction(
    private val activity: ChatActivity
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * The alternate button leads to the camera and the confirm button leads to the gallery, each
     * with its own permission request.
     */
    override fun invoke() {
        val dialog = TakeCameraDialog(activity)
        dialog.alternateCallback = CameraPermissionAction(activity)
        dialog.confirmCallback = GalleryPermissionAction(activity)
        dialog.show()
    }
}
