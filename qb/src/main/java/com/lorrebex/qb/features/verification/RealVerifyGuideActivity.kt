/*
 * Starts the photo step of verification. The next button opens TakePhotoActivity, and a non-empty
 * returned path opens RealPersonVerifyActivity with it. This screen stays open until event 18 is
 * posted after a successful submission.
 */
package com.lorrebex.qb.features.verification

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityRealVerifyGuideBinding
import com.lorrebex.qb.manager.ActionGuard

class RealVerifyGuideActivity : BaseActivity<ActivityRealVerifyGuideBinding>() {


    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val path = it.data?.getStringExtra("key_selected_data").orEmpty()
            if (path.isNotEmpty()) {
                RealPersonVerifyActivity.launch(
                    this, path
                )
            }
        }
    }

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarVerifyGuide.setLeftBtn {
            finish()
        }
        ViewUtils.fitStatusBar(binding.toolbarVerifyGuide)
        binding.ivVerifyGuideNext.setOnClickListener {
            // While ActionGuard reports blocked, the tap is dropped and no camera screen opens.
            if (ActionGuard.isBlocked()) return@setOnClickListener
            TakePhotoActivity.launch(this, takePhotoLauncher, 0)
        }
        // Any value posted on event 18 finishes this screen; the Boolean itself is never read.
        EventBus.event<Boolean>(18)
            .observe(this) {
                finish()
            }
    }

    override fun showBackButton() = false
}
