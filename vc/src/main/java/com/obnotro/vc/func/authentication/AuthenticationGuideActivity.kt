/*
 * Shows the authentication guide screen and moves the user from it into the photo step. A tap on
 * the layout goes to a listener built with this activity. Results coming back here either launch
 * the camera activity once camera permission is held, or pass the returned photo path on to
 * AuthenticationActivity. An AuthenticationFinishEvent closes the screen once the flow ends.
 */
package com.obnotro.vc.func.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import app.image.PermissionUtils
import app.image.ToastUtils
import app.image.WindowUtils
import app.authentication.listener.AuthGuidePermissionListener
import app.core.main.event.AuthenticationFinishEvent
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAuthenticationGuideBinding
import org.greenrobot.eventbus.Subscribe

class AuthenticationGuideActivity : BaseActivity() {

    companion object {
        /**
         * Request code for AuthenticationCameraActivity; onActivityResult matches on it to read
         * the returned photo path.
         */
        private const val RC_VERIFICATION_PHOTO = 10101
    }

    lateinit var binding: ActivityAuthenticationGuideBinding

    override fun isImmersive() = false
    override fun isEventBusEnabled() = true

    override fun createContentView(): View {
        binding = ActivityAuthenticationGuideBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_VERIFICATION_PHOTO && resultCode == Activity.RESULT_OK) {
            // A null intent and a missing extra both fall back to an empty string, so one
            // isNotEmpty check covers both cases and shows the toast.
            val path = data?.getStringExtra("data") ?: ""
            if (path.isNotEmpty()) {
                startActivity(Intent(this, AuthenticationActivity::class.java).apply { putExtra("PATH", path) })
            } else {
                ToastUtils.showToastRes(R.string.ii)
            }
        } else if (requestCode == 101) {
            // The camera opens only if permission is held when this result returns; otherwise
            // nothing happens.
            if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                startActivityForResult(Intent(this, AuthenticationCameraActivity::class.java), RC_VERIFICATION_PHOTO)
            }
        }
    }

    @Subscribe
    fun authenticationFinish(event: AuthenticationFinishEvent) {
        finish()
    }

    override fun initView() {
        binding.customActionBar.let { it.updatePadding(top = WindowUtils.getStatusBarHeight()) }
        binding.customActionBar.leftClickListener = { finish() }

        binding.linearLayout.setOnClickListener(AuthGuidePermissionListener(this))
    }
}
