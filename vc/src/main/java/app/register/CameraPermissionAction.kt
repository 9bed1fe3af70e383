package app.register

import android.Manifest
import app.chat.room.controller.PhotoCaptureCallback
import app.image.PermissionUtils
import app.image.StorageManager
import app.im.message.CommonUtils
import com.obnotro.vc.func.register.RegisterActivity

class CameraPermissionAction(
    private val activity: RegisterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        // Asks for camera permission; once granted, the listener captures into the photo directory
        // with request code 100333.
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.toPermissionList(Manifest.permission.CAMERA),
            listener = PhotoCaptureCallback(
                activity,
                StorageManager.getPhotoDir(),
                100333,
                PhotoPathCallback(activity)
            )
        )
    }
}
