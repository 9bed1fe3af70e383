/*
 * Crops an album picture to a fixed 9:16 frame with uCrop's crop image view. It reads the input
 * and output URIs and the size limits from intent extras under uCrop's key names. initView wires
 * the action bar and sets a touch listener on the crop view, and transformListener's
 * onLoadComplete later removes that listener while fading the image in. initData configures the
 * view and starts the load. A missing URI, a load failure or a throw from setImageUri all end the
 * screen through setResultError, and the right action button saves the crop as JPEG at quality 90
 * through CropResultCallback.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatDelegate
import app.image.WindowUtils
import app.userprofile.edit.listeners.AlbumCropRectRunnable
import app.userprofile.edit.listeners.ConsumeTouchListener
import app.userprofile.edit.listeners.CropResultCallback
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityCropAlbumPhotoBinding
import com.yalantis.ucrop.view.TransformImageView

class AlbumPhotoCropActivity : BaseActivity() {

    /**
     * Assigned in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCropAlbumPhotoBinding

    val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Removes the touch listener set at the end of initView, so from here on touches go to
            // the crop view's own gesture handling.
            binding.cropImageView.setOnTouchListener(null)
            // animate() starts on its own: alpha goes to 1 over 300 ms, speeding up toward the
            // end.
            binding.cropImageView.animate().alpha(1f).setDuration(300)
                .setInterpolator(AccelerateInterpolator())
        }

        override fun onLoadFailure(e: Exception) {
            setResultError(e)
            finish()
        }

        override fun onRotate(currentAngle: Float) {
        }

        override fun onScale(currentScale: Float) {
        }
    }

    override fun isImmersive(): Boolean = false

    override fun onStop() {
        super.onStop()
        // Stops pending crop-view animations, such as the wrap-to-crop-bounds one, while the
        // screen is not visible.
        binding.cropImageView.cancelAllAnimations()
    }

    fun setResultError(throwable: Throwable) {
        // Returns result code 96 with the throwable stored as a Serializable extra under uCrop's
        // error key.
        setResult(96, Intent().putExtra("com.yalantis.ucrop.Error", throwable))
    }

    override fun createContentView(): View {
        binding = ActivityCropAlbumPhotoBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
        val inputUri: Uri? = intent.getParcelableExtra("com.yalantis.ucrop.InputUri")
        val outputUri: Uri? = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri")
        binding.cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0))
        binding.cropImageView.setMaxScaleMultiplier(
            intent.getFloatExtra(
                "com.yalantis.ucrop.MaxScaleMultiplier",
                10f
            )
        )
        // The extra is an Int in milliseconds, 500 when absent, widened to the Long the view
        // takes.
        binding.cropImageView.setImageToWrapCropBoundsAnimDuration(
            intent.getIntExtra(
                "com.yalantis.ucrop.ImageToCropBoundsAnimDuration",
                500
            ).toLong()
        )
        // Width over height is 0.5625 and is fixed here rather than read from an extra.
        binding.cropImageView.targetAspectRatio = 9f / 16f

        val maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0)

        // Both limits must be positive, so if either extra is missing (read as 0) the view keeps
        // its own result size limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            binding.cropImageView.setMaxResultImageSizeX(maxSizeX)
            binding.cropImageView.setMaxResultImageSizeY(maxSizeY)
        }

        if (inputUri == null || outputUri == null) {
            // If either URI is missing, the screen ends with a NullPointerException whose message
            // is a string resource.
            setResultError(NullPointerException(getString(com.video.andr.R.string.yr)))
            finish()
            return
        }

        try {
            binding.cropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            setResultError(e)
            finish()
        }
    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale, used by the save button set up in initView.
         */
        private const val COMPRESS_QUALITY = 90
        val outputFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

        /**
         * Runs once, when the class is first initialized, before any instance inflates its layout.
         */
        init {
            // Lets AppCompat load vector drawables from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun initView() {
        // Uses the status bar height as top padding so the bar's content sits below the status
        // bar, and keeps the other three paddings.
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )

        binding.customActionBar.setLeftClickListener {
            finish()
        }

        binding.customActionBar.setRightClickListener {
            // Crops the framed area and writes it to the output URI that initData passed to
            // setImageUri.
            binding.cropImageView.cropAndSaveImage(
                outputFormat,
                COMPRESS_QUALITY,
                CropResultCallback(this)
            )
        }

        binding.cropImageView.setTransformImageListener(transformListener)
        // Pinch scaling stays on and rotation gestures are off.
        binding.cropImageView.isScaleEnabled = true
        binding.cropImageView.isRotateEnabled = false
        // Queued on the view, so the runnable runs later on the UI thread, once the view is
        // attached.
        binding.cropImageView.post(AlbumCropRectRunnable(this))
        binding.cropImageView.setOnTouchListener(ConsumeTouchListener.INSTANCE)
    }

}
