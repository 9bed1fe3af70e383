/*
 * Shows the logged-in user's current email and lets them request a verification code before
 * changing it. Tapping the update link calls the view model's sendCode. The observed result then
 * either opens EmailVCodeActivity with the same email or shows a toast picked by error code. The
 * screen also closes itself when an event arrives on EventBus key 14.
 */
package com.lorrebex.qb.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityEmailVerifiedBinding
import com.lorrebex.qb.manager.LoginUserManager

class EmailVerifiedActivity :
    BaseActivity<ActivityEmailVerifiedBinding>() {

    private val viewModel: ResendViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarEmailVerified)
        binding.toolbarEmailVerified.setLeftBtn { onBackClick(it) }

        runOnUiThread { showCurrentEmail() }

        binding.tvUpdateEmail.setOnClickListener { onUpdateEmailClick(it) }

        // Result: success flag, server message, error code
        viewModel.getSendCodeResult().observe(this) { result ->
            if (result.first) {
                // Passes the same 2 that onUpdateEmailClick sent to sendCode. The email is read
                // from LoginUserManager at this moment, not when the request was made.
                EmailVCodeActivity.start(
                    this,
                    2,
                    LoginUserManager.email,
                    null
                )
            } else if (result.third == 2017) {
                // For 2017 the server's own message is shown as is.
                ToastUtils.show(this, result.second)
            } else if (result.third == 2020 || result.third == 2021) {
                // 2020 and 2021 share one local message string.
                ToastUtils.show(this, this.getResString(R.string.email_code_limit))
            } else {
                // Every other failure code falls through to the generic request-failed toast.
                showToast(R.string.request_failed)
            }
        }

        // The event payload is ignored, so any emission on key 14 finishes this screen.
        EventBus
            .get(14)
            .observe(this) {
                finish()
            }
    }


    private fun onBackClick(it: View) {
        finish()
    }

    private fun showCurrentEmail() {
        binding.tvShowEmailDetail.text = LoginUserManager.email
    }

    private fun onUpdateEmailClick(it: View?) {
        viewModel.sendCode(2, LoginUserManager.email, null)
    }

    companion object {
        fun start3(context: Context) = start(context)

        fun start(context: Context) {
            val intent = Intent(context, EmailVerifiedActivity::class.java)
            context.startActivity(intent)
        }
    }
}
