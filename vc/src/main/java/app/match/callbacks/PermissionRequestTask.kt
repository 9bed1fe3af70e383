/*
 * Requests at most one missing permission group per run, checked in the order camera, audio, then
 * location. It passes the tag of the matching item in the layout's binding as a String, and it
 * does nothing when all are granted. The binding must be non-null whenever a request is made.
 */
package app.match.callbacks

import app.image.PermissionUtils
import app.im.message.CommonUtils
import com.obnotro.vc.func.match.MatchPermissionLayout

class PermissionRequestTask(private val layout: MatchPermissionLayout) : Runnable {
    override fun run() {
        if (!PermissionUtils.isGranted(CommonUtils.permissionList("android.permission.CAMERA"))) {
            layout.requestPermissions(CommonUtils.permissionList("android.permission.CAMERA"), layout.binding!!.cameraItem.tag as String)
        } else if (!PermissionUtils.isGranted(CommonUtils.permissionList("android.permission.RECORD_AUDIO"))) {
            layout.requestPermissions(CommonUtils.permissionList("android.permission.RECORD_AUDIO"), layout.binding!!.audioItem.tag as String)
        } else if (!PermissionUtils.isGranted(
                listOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            )) {
            layout.requestPermissions(listOf("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"), layout.binding!!.locationItem.tag as String)
        }
    }
}
