/*
 * Reacts to a click in AgoraPermissionDialog by reading the RECORD_AUDIO grant and rationale state
 * once. It then either invokes the dialog's onRetry or asks PermissionUtils to request the
 * permission, and the completion of that request may rerun checkPermissions.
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
 * 音频权限点击监听器
 */
class AudioPermissionClickListener(private val dialog: AgoraPermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(dialog) {
            var hasPermission = PermissionUtils.hasPermission(CommonUtils.toPermissionList(Manifest.permission.RECORD_AUDIO))
            // Requires the dialog's context to be a ContextThemeWrapper that wraps an
            // AppCompatActivity; any other context throws ClassCastException.
            val activity = (context as ContextThemeWrapper).baseContext as AppCompatActivity
            val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO)
            // Example: with showCamera true and audio not granted, only onRetry runs; with audio
            // granted and no rationale due, the else branch requests with openSettings true and
            // dismisses.
            if (showCamera && (!hasPermission || shouldRequest)) {
                // 回调
                onRetry?.invoke()
            } else {
                // 请求权限
                PermissionUtils.requestPermission(
                    (context as ContextThemeWrapper).baseContext as FragmentActivity,
                    CommonUtils.toPermissionList(Manifest.permission.RECORD_AUDIO),
                    openSettings = hasPermission && !shouldRequest,
                ) {
                    // 再次请求权限
                    if (!hasPermission || shouldRequest) {
                        checkPermissions()
                    }
                }
                if (hasPermission && !shouldRequest) {
                    dismiss()
                }
            }
            Unit
        }
    }
}
