/*
 * Reacts to a click in AgoraPermissionDialog by reading the CAMERA grant and rationale state once.
 * It then either invokes the dialog's onCancel or asks PermissionUtils to request the permission,
 * and the completion of that request may rerun checkPermissions.
 */
package app.agora.ui.listeners

import android.Manifest
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.image.PermissionUtils
import app.im.message.CommonUtils
import com.obnotro.vc.func.agora.ui.AgoraPermissionDialog

/**
 * 相机权限点击监听
 */
class CameraPermissionClickListener(
    private val dialog: AgoraPermissionDialog,
) : View.OnClickListener {


    override fun onClick(v: View?) {
        with(dialog) {
            var hasPermission = PermissionUtils.hasPermission(CommonUtils.toPermissionList(Manifest.permission.CAMERA))
            val activity = (context as ContextThemeWrapper).baseContext as AppCompatActivity
            val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.CAMERA)
            // Both flags are captured before the request, so the completion callback and the
            // dismiss check below use the state from before the request, not its result.
            if (showCamera && (!hasPermission || shouldRequest)) {
                // 回调
                onCancel?.invoke()
            } else {
                // 请求权限
                PermissionUtils.requestPermission(
                    (context as ContextThemeWrapper).baseContext as FragmentActivity,
                    CommonUtils.toPermissionList(Manifest.permission.CAMERA),
                    openSettings = hasPermission && !shouldRequest,
                ) {
                    // 再次请求权限
                    if (!hasPermission || shouldRequest) {
                        checkPermissions()
                    }
                }
                // Dismissal uses the same condition as openSettings, so the dialog closes only on
                // calls that passed openSettings as true.
                if (hasPermission && !shouldRequest) {
                    // 关闭弹窗
                    dismiss()
                }
            }
            Unit
        }
    }
}
