/*
 * Passes a uCrop bitmap crop outcome back from AlbumPhotoCropActivity and then closes the
 * activity. On success it returns RESULT_OK with the cropped image Uri under
 * UCrop.EXTRA_OUTPUT_URI. On failure it goes through setResultError.
 */
package app.userprofile.edit.listeners

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback

class CropResultCallback(private val activity: AlbumPhotoCropActivity) : BitmapCropCallback {
    override fun onBitmapCropped(
        resultUri: Uri,
        imageWidth: Int,
        imageHeight: Int
    ) {
        val intent = Intent()
        intent.putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
        // setResult comes before finish so the result is set while the activity is still open.
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    override fun onCropFailure(t: Throwable) {
        activity.setResultError(t)
        activity.finish()
    }
}
