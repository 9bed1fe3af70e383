/*
 * Drives an email verification-code screen: it reads a type, an email and an optional key from the
 * launching intent, submits the entered code once it is six or more characters long, and on
 * success routes by type to the next screen and finishes. A 60-second countdown disables the
 * resend button; it starts when the screen opens and again after each successful resend.
 * ResendViewModel reports both requests as triples of a success flag, a second value and an error
 * code, and these pick the next screen, a toast or the inline error.
 */
package com.lorrebex.qb.features.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityEmailVCodeBinding
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailVCodeActivity : BaseActivity<ActivityEmailVCodeBinding>() {

    companion object {
        fun start(activity: Activity, type: Int, email: String, changeEmailKey: String?) = start4(activity, type, email, changeEmailKey)

        fun start4(activity: Activity, type: Int, email: String, changeEmailKey: String?) {
            val intent = Intent(activity, EmailVCodeActivity::class.java).apply {
                putExtra("type", type)
                putExtra("email", email)
                putExtra("change_email_key", changeEmailKey)
            }
            // The caller gets this screen's result under request code 1000.
            activity.startActivityForResult(intent, 1000)
        }

    }

    /**
     * -1 is the fallback when the intent has no "type"; no success branch matches it, so a
     * successful check then only posts the event.
     */
    private var type = -1
    private var email = ""
    private var changeEmailKey: String? = null

    // 倒计时60s, 1s刷新
    private inner class ResendTimer(millis: Long, interval: Long) : CountDownTimer(millis, interval) {

        override fun onFinish() {
            binding.tvEmailCodeResend.isEnabled = true
            binding.tvEmailCodeResend.setTextColor(getResColor(R.color.text_enabled))
            binding.tvEmailCodeCountdown.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,400 ms remaining shows as 59.
            val seconds = (millisUntilFinished / 1000).toInt()
            binding.tvEmailCodeCountdown.text = getResString(R.string.resend_countdown, seconds)
        }
    }

    /**
     * Lazy creation gives one timer instance, which startCountdown and onDestroy share.
     */
    private val countDownTimer: CountDownTimer by lazy {
        ResendTimer(60 * 1000L, 1000)
    }

    private val viewModel by viewModels<ResendViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    private fun startCountdown() {
        binding.tvEmailCodeResend.isEnabled = false
        binding.tvEmailCodeResend.setTextColor(getResColor(R.color.text_disabled))
        binding.tvEmailCodeCountdown.visibility = View.VISIBLE
        countDownTimer.start()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = binding.toolbarEmailVCode
        ViewUtils.fitStatusBar(toolbar)

        type = intent.getIntExtra("type", -1)
        email = intent.getStringExtra("email") ?: ""
        changeEmailKey = intent.getStringExtra("change_email_key")
        binding.tvEmailDetail.text = email

        binding.toolbarEmailVCode.setLeftBtn {
            finish()
        }
        binding.emailCodeLayout.setInputListener {
            // Verification fires on every change while the input has six or more characters;
            // shorter input hides the inline error that code 2019 shows.
            if (it.length > 5) {
                viewModel.verifyCode(type, email, it)
            } else {
                if (binding.tvEmailCodeErr.visibility == View.VISIBLE)
                    ViewUtils.setVisible(binding.tvEmailCodeErr, false)
            }
        }

        viewModel.verifyCodeResult().observe(this, Observer {
            if (it.first) {
                when (type) {
                    1 -> {
                        LoginUserManager.updateEmail(email)
                        EmailVerifiedActivity.start3(this)
                        finish()
                    }
                    2 -> {
                        // For type 2 the second value of the result goes to the email settings
                        // screen, and the email is not updated here.
                        EmailSettingActivity.start1(this, it.second)
                        finish()
                    }
                    3 -> {
                        LoginUserManager.updateEmail(email)
                        EmailVerifiedActivity.start3(this)
                        finish()
                    }
                }
                // Posted after any successful verification, whatever the type.
                EventBus.post(14, true)
            } else {
                // Only 2019 uses the inline error under the input; the other codes show a toast.
                when (it.third) {
                    2035 -> ToastUtils.show(this, getResString(R.string.error_code_2035))
                    2019 -> ViewUtils.setVisible(binding.tvEmailCodeErr, true)
                    2020, 2021 -> {
                        ToastUtils.show(this, getResString(R.string.error_code_2020))
                    }
                    else -> {
                        ToastUtils.show(this, getResString(R.string.request_failed))
                    }
                }
            }
        })

        // Resend is blocked for the first 60 seconds after the screen opens.
        startCountdown()
        binding.tvEmailCodeResend.isEnabled = false
        binding.tvEmailCodeResend.setOnClickListener {
            viewModel.sendCode(type, email, changeEmailKey)
        }
        viewModel.sendCodeResult().observe(this, Observer {
            if (it.first) {
                startCountdown()
            } else {
                // For 2017 the toast shows the message carried in the result's second value; the
                // other codes use fixed strings.
                if (it.third == 2017) {
                    ToastUtils.show(this,it.second)
                } else if (it.third == 2020 || it.third == 2021) {
                    ToastUtils.show(this, getResString(R.string.error_code_2020))
                } else {
                    showToast(R.string.request_failed)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and requests input focus after a 600 ms delay.
        viewModel.viewModelScope.launch {
            delay(600L)
            binding.emailCodeLayout.requestInputFocus()
        }
    }
}
