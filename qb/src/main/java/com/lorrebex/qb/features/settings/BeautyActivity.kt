/*
 * Standalone beauty settings screen: a preview engine renders into the surface view while a beauty
 * panel edits parameters taken from a freshly created config, and saving writes those parameters
 * to preferences before closing. Entry goes through start, which refuses while a call is active
 * and otherwise asks for camera permission before launching. The engine is started in initView and
 * destroyed in onDestroy.
 */
package com.lorrebex.qb.features.settings

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import beauty.BeautyConfig
import com.lorrebex.beauty.core.BeautyDefaults
import com.lorrebex.beauty.core.BeautyKeys
import com.lorrebex.beauty.core.BeautyParams
import com.lorrebex.beauty.core.BeautyPreferences
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityBeautyBinding
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.rtc.zego.ZegoPreview

/**
 * 美颜设置（独立页，不接入通话）。
 */
class BeautyActivity : BaseActivity<ActivityBeautyBinding>(), View.OnClickListener {

    companion object {
        fun start(ctx: BaseActivity<*>) {
            // Opening is blocked during an active call, which shows a toast and returns without
            // any permission request.
            if (RtcCallManager.isInCall()) {
                ctx.showToast(R.string.in_call_tip)
                return
            }
            // The launch happens inside the callback of the camera permission request rather than
            // directly.
            PermissionRequest(ctx)
                .permission(Manifest.permission.CAMERA)
                .interceptor(PermissionRequest.defaultInterceptor())
                .callback { ctx.startActivity(Intent(ctx, BeautyActivity::class.java)) }
                .request()
        }
    }

    private val beautyEngine = ZegoPreview()
    private var beautyParams: BeautyParams = BeautyParams()

    override fun useStatusBarDarkFont() = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.fitStatusBar()
        binding.tvSave.fitStatusBar()
        beautyEngine.start(AppContextHolder.getApp(), binding.surfaceView)
        // The same config instance feeds both the panel and beautyParams, so save writes the
        // parameters of this config.
        binding.beautyView.bindData(BeautyConfig.create().also { beautyParams = it.params })
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.surfaceView.setOnClickListener(this)
    }

    override fun onClick(v: View?) = when (v) {
        binding.ivBack -> finish()
        binding.tvSave -> {
            // Saves the settings the beauty panel edits.
            BeautyPreferences.save(beautyParams, BeautyKeys.KEY, BeautyDefaults.current())
            ToastUtils.show(this, R.string.save_success)
            finish()
        }
        // Tapping the preview shows the panel when it is GONE and hides it in any other state.
        binding.surfaceView -> binding.beautyView.setVisible(binding.beautyView.visibility == View.GONE)
        else -> {}
    }

    override fun onDestroy() {
        super.onDestroy()
        beautyEngine.destroy()
    }

    /**
     * This page has no view model.
     */
    override fun provideViewModel(): BaseViewModel? {
        return null
    }
}
