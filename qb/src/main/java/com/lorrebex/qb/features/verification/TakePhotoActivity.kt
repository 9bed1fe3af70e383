/*
 * Runs a camera screen that captures one photo, shows it for confirmation, and returns the saved
 * file path to the caller. launch asks for CAMERA permission and, in its callback, starts this
 * activity for a result with a "from" extra. initView wires the click handlers and hooks a
 * CameraHelper callback: preview sizes go to the surface view, and captured bytes go to
 * saveAndShowPhoto. That method writes a corrected JPEG and swaps the capture controls for Done
 * and Retake. Lifecycle callbacks pause and resume the preview, and finish releases the camera.
 */
package com.lorrebex.qb.features.verification

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.PermissionHelper
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityTakePhotoBinding
import com.lorrebex.qb.util.CameraConfig
import com.lorrebex.qb.widget.CameraCallback
import com.lorrebex.qb.widget.CameraHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

class TakePhotoActivity : BaseActivity<ActivityTakePhotoBinding>(), View.OnClickListener {

    companion object {
        /**
         * The activity is started only from the permission request's callback, so launching waits
         * for that request to be handled; from travels as the "from" extra.
         */
        fun launch(activity: ComponentActivity, launcher: ActivityResultLauncher<Intent>, from: Int) {
            PermissionRequest(activity)
                .permission(Manifest.permission.CAMERA)
                .callback {
                    launcher.launch(
                        Intent(activity, TakePhotoActivity::class.java).apply { putExtra("from", from) }
                    )
                }.request()
        }
    }

    /**
     * Read from the "from" extra in initView; it is 0 when the extra is absent.
     */
    var fromSource = 0

    var cameraHelper: CameraHelper? = null

    /**
     * Set by saveAndShowPhoto and returned under "key_selected_data" on Done; it is empty if
     * saving failed.
     */
    var photoPath = ""

    override fun showBackButton(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {

        fromSource = intent.getIntExtra("from", 0)

        ViewUtils.fitStatusBar(binding.toolbarTakePhoto)
        // Finishing here sets no result, so the caller receives a cancelled result.
        binding.toolbarTakePhoto.setLeftBtn { finish() }

        binding.ivSwitch.setOnClickListener(this)
        binding.ivTokePic.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)
        binding.tvRetake.setOnClickListener(this)

        cameraHelper = CameraHelper()
        // Preview sizes reshape the surface view, and captured JPEG bytes are saved and previewed.
        cameraHelper?.setCameraCallback(object : CameraCallback {
            override fun onPreviewSize(previewWidth: Int, previewHeight: Int, orientation: Int) {
                binding.svCamera.applyTransform(previewWidth, previewHeight, orientation)
            }

            override fun onPhotoCaptured(data: ByteArray?) {
                saveAndShowPhoto(data)
            }

        })
        binding.svCamera.iTakePhoto = cameraHelper

        // 11: front camera, 12: back camera
        when {
            // The front camera is preferred. The codes 11 and 12 must match the facing() check in
            // saveAndShowPhoto.
            CameraConfig.current().canUseFront() -> cameraHelper?.open(this, CameraConfig.current().frontCameraId(), 11)
            CameraConfig.current().canUseBack() -> cameraHelper?.open(this, CameraConfig.current().backCameraId(), 12)
            else -> { showToast(R.string.camera_unavailable); finish() } // Current device does not support the camera.
        }
        // A missing camera permission closes the screen, and the overridden finish releases the
        // camera that was just opened.
        if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA).not()) {
            finish()
        }
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Every exit in this class goes through finish (toolbar, Cancel, Done, missing permission), so
     * the camera is released here.
     */
    override fun finish() {
        cameraHelper?.release()
        super.finish()
    }

    private fun hideCaptureControls() {
        binding.ivSwitch.visibility = View.GONE
        binding.ivTokePic.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }

    private fun hideConfirmControls() {
        binding.tvDone.visibility = View.GONE
        binding.tvRetake.visibility = View.GONE
    }

    private fun showCaptureControls() {
        binding.ivSwitch.visibility = View.VISIBLE
        binding.ivTokePic.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.VISIBLE
    }

    private fun showConfirmControls() {
        binding.tvDone.visibility = View.VISIBLE
        binding.tvRetake.visibility = View.VISIBLE
    }

    private fun saveAndShowPhoto(data: ByteArray?) {
        // The file name is a millisecond timestamp, for example 1700000000000.jpg, placed in
        // AudioConfig's root directory.
        photoPath = "${AudioConfig.getRootDir()}${File.separator}${System.currentTimeMillis()}.jpg"
        try {
            val fos = FileOutputStream(photoPath)
            val matrix = Matrix()
            // Back camera only rotates; the front camera is also mirrored
            if (cameraHelper?.facing() == 12) {
                matrix.setRotate(cameraHelper?.rotation() ?: 90f)
            } else {
                matrix.setRotate((cameraHelper?.rotation() ?: 90f) + 180)
                matrix.postScale(-1f, 1f)
            }


            // The first decode reads only the dimensions into outWidth and outHeight, so the
            // sample size can be chosen before allocating pixels.
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true

            BitmapFactory.decodeByteArray(data, 0, data?.size ?: 0, opts)
            opts.inJustDecodeBounds = false
            // The longer side picks the subsample. For 4000x3000 the value is 4000/2000+1 = 3, for
            // 2000 it is 2, and for anything under 2000 it is 1.
            opts.inSampleSize = max(opts.outWidth, opts.outHeight) / 2000 + 1

            val bitmap = BitmapFactory.decodeByteArray(data, 0, data?.size ?: 0, opts)

            // The matrix is applied without filtering, and the result is written at JPEG quality
            // 100.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                .compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (ignore: Exception) {
            photoPath = ""
        }
        ImageLoader.load(binding.ivPreview, photoPath, false)
        binding.ivPreview.visibility = View.VISIBLE

        showConfirmControls()
    }

    override fun onClick(v: View?) {
        when(v){
            binding.ivSwitch -> {
                // A black overlay hides the preview for 1000 ms while the camera switches.
                binding.vwBlack.visibility = View.VISIBLE
                cameraHelper?.switchCamera(this)
                binding.vwBlack.postDelayed({
                    binding.vwBlack.visibility = View.GONE
                }, 1000)
            }
            binding.ivTokePic -> {
                // The confirm controls appear only later, when onPhotoCaptured finishes saving.
                cameraHelper?.takePhoto()
                hideCaptureControls()
            }
            binding.tvCancel -> finish()
            binding.tvDone -> {
                Intent().apply {
                    // An empty path is returned as is if saving failed.
                    putExtra("key_selected_data", photoPath)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
            binding.tvRetake -> {
                hideConfirmControls()

                binding.ivPreview.visibility = View.GONE
                binding.ivPreview.setImageDrawable(null)

                showCaptureControls()

                // Restarts the preview after the capture so a new photo can be taken.
                cameraHelper?.startPreview(this)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        cameraHelper?.pausePreview()
        // The screen is kept on only while the activity is resumed.
        window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        cameraHelper?.resumePreview(this)
        window.addFlags(FLAG_KEEP_SCREEN_ON)
    }
}
