/*
 * Lets the user attach a photo and submit it: the chosen photo's path is held in
 * `viewModel.entrance` and shown in `ivPhoto`. The path comes either from a "PATH" intent extra or
 * from the camera screen's result. Click listeners handle the photo, the button row and
 * submission, and two observers react to the view model's `verifying` and `verifyResult` data.
 * `createContentView` and `preInit` must run before `initData`, because it uses the lateinit
 * `binding` and `viewModel`.
 */
package com.obnotro.vc.func.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.common.loadWithPlaceholder
import app.image.PermissionUtils
import app.image.ToastUtils
import app.image.WindowUtils
import app.authentication.listener.AuthCameraPermissionButtonListener
import app.authentication.listener.AuthCameraPermissionClickListener
import app.authentication.listener.AuthLoadingStateObserver
import app.authentication.listener.AuthResultObserver
import app.authentication.listener.AuthSubmitClickListener
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAuthenticationBinding

class AuthenticationActivity : BaseActivity() {

	companion object {
		const val DEFAULT_CODE = 0
	}

	lateinit var binding : ActivityAuthenticationBinding
	lateinit var viewModel : AuthenticationViewModel

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 10101: result of AuthenticationCameraActivity, 101: back from the permission settings
		if (requestCode == 10101 && Activity.RESULT_OK == resultCode) {
			// A missing "data" extra becomes an empty string, which shows the toast instead of
			// loading an image.
			val path = data?.getStringExtra("data")
			viewModel.entrance = path ?: ""
			if (viewModel.entrance.isNotEmpty()) {
				binding.ivPhoto.loadWithPlaceholder(viewModel.entrance, R.drawable.bs)
			} else {
				ToastUtils.showToastRes(R.string.z3)
			}
		} else if (requestCode == 101) {
			// Permission is checked again on return. If it was granted, the camera opens with
			// request code 10101, so its result lands in the branch above.
			if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
				val intent = Intent(this, AuthenticationCameraActivity::class.java)
				startActivityForResult(intent, 10101)
			}
		}
	}

	override fun initData() {
		intent?.let {
			// Only a non-null "PATH" extra replaces `entrance`; otherwise the view model keeps its
			// current value.
			it.getStringExtra("PATH")?.let { path ->
				viewModel.entrance = path
				binding.ivPhoto.loadWithPlaceholder(viewModel.entrance, R.drawable.bs)
			}
		}
	}

	override fun initView() {
		// Top padding equals the status bar height so the action bar clears it; the other paddings
		// are kept.
		binding.customActionBar.setPadding(
			binding.customActionBar.paddingLeft,
			WindowUtils.getStatusBarHeight(),
			binding.customActionBar.paddingRight,
			binding.customActionBar.paddingBottom,
		)

		binding.customActionBar.setLeftClickListener { finish() }
		binding.ivPhoto.setOnClickListener(AuthCameraPermissionClickListener(this))
		binding.linearLayout.setOnClickListener(AuthCameraPermissionButtonListener(this))
		binding.textView.setOnClickListener(AuthSubmitClickListener(this))
	}

	override fun createContentView(): View {
		binding = ActivityAuthenticationBinding.inflate(LayoutInflater.from(this))
		return binding.root
	}

	override fun preInit() {
		// The provider scopes the view model to this activity, and both observers follow its
		// lifecycle.
		viewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)
		viewModel.verifying.observe(this, AuthLoadingStateObserver(this))
		viewModel.verifyResult.observe(this, AuthResultObserver(this))
	}

}
