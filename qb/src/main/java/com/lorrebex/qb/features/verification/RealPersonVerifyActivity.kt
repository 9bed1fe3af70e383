/*
 * Shows the photo for real-person verification and submits it. The path starts as the "data" extra
 * and can be replaced by retaking through TakePhotoActivity, whose result holds the new path under
 * "key_selected_data". Submit sends the path to the view model. A true verifyResult posts event
 * 18, opens the result screen and closes this one, while false shows a toast.
 */
package com.lorrebex.qb.features.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRealPersonAuthBinding

class RealPersonVerifyActivity : BaseActivity<ActivityRealPersonAuthBinding>() {

    companion object {

        fun launch(context: Context, pic: String) {
            val intent = Intent(context, RealPersonVerifyActivity::class.java)
            intent.putExtra("data", pic)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<RealPersonVerifyViewModel>()
    private var picturePath = ""

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Registered at property init because launchers must exist before the activity is started. A
     * cancelled or empty result keeps the previous photo.
     */
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val path = it.data?.getStringExtra("key_selected_data").orEmpty()
            if (path.isNotEmpty()) {
                picturePath = path
                ImageLoader.loadImage(binding.ivVerifyPhoto, picturePath)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarFaceVerify)
        picturePath = intent.getStringExtra("data").orEmpty()
        binding.toolbarFaceVerify.setLeftBtn {
            finish()
        }
        binding.tvRetakePhoto.setOnClickListener {
            TakePhotoActivity.launch(this, takePhotoLauncher, 0)
        }
        binding.tvSubmitPhoto.setOnClickListener {
            // An empty path, such as a missing extra, makes Submit do nothing.
            if (picturePath.isNotEmpty()) {
                viewModel.submitPhoto(picturePath)
            }
        }
        viewModel.verifyResult.observe(this) {
            if (it) {
                // Event 18 makes the intro and guide screens finish, clearing the verification
                // flow from the back stack.
                EventBus.post(18, true)
                RealVerifyResultActivity.launch(
                    this
                )
                finish()
            } else {
                showToast(R.string.i8)
            }
        }
        ImageLoader.loadImage(binding.ivVerifyPhoto, picturePath)
    }
}
