/*
 * Shows the image whose Uri arrives in the launch intent, lets the user crop it in cropView, and
 * hands the result back to the caller. Callers start it through launch with an
 * ActivityResultLauncher. On confirm the cropped bitmap is saved through AudioConfig.saveBitmap,
 * and the returned path comes back under the "path" extra with result code 1. Cancel, or a null
 * crop, finishes without setting a result.
 */
package com.lorrebex.qb.features.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityCropBinding

class CropActivity : BaseActivity<ActivityCropBinding>() {
    private val viewModel by viewModels<CropViewModel>()
    companion object {
        private val EXTRA_CROP = "EXTRA_CROP"

        fun getExtraKey(): String {
            return EXTRA_CROP
        }

        // Puts the Uri under the same key that onCreate reads back, so both must keep going
        // through EXTRA_CROP.
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, uri: Uri) {
            val intent = Intent(activity, CropActivity::class.java)
            intent.putExtra(getExtraKey(), uri)
            launcher.launch(intent)
        }
    }

    /**
     * Left empty; the image and toolbar setup is done in onCreate after super.onCreate.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageUri = intent.getParcelableExtra<Uri>(EXTRA_CROP)
        Glide.with(this).load(imageUri).into(binding.cropView)
        binding.toolbar.apply {
            ViewUtils.fitStatusBar(this)
            setRightBtn {
                onConfirmClick(this@CropActivity, it)
            }

            setLeftBtn {
                onCancelClick(this@CropActivity, it)
            }
        }
    }

    fun onConfirmClick(activity: CropActivity, view: View) {
        val bitmap = binding.cropView.cropBitmap
        // With no crop available the activity finishes without setResult, so the launcher sees a
        // cancelled result, the same as pressing cancel.
        if (bitmap == null) {
            activity.finish()
            return
        }
        val timeTag = System.currentTimeMillis().toString()
        // The millisecond timestamp string is passed as the tag for the saved bitmap.
        val path = AudioConfig.saveBitmap(timeTag, bitmap)
        val result = Intent()
        result.putExtra("path", path)
        // Callers must match result code 1 to read the "path" extra.
        activity.setResult(1, result)
        activity.finish()
    }

    fun onCancelClick(activity: CropActivity, view: View) {
        activity.finish()
    }
}
