/*
 * Runs the SMS verification-code step of login: it reads the region code and phone number from the
 * launching intent, shows them, and starts a 60-second lock on the resend button. Each code of six
 * or more characters goes to LeadingLoginViewModel, whose LiveData results this activity observes.
 * The login result then opens either the home screen or registration, and this screen closes
 * either way. phoneNumberFull is set once in initView and is passed to every view-model call.
 */
package com.lorrebex.qb.features.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.setupBackButton
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivitySmsVCodeBinding
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.register.RegisterActivity
import com.lorrebex.qb.manager.AnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * SMS 验证码页面
 */
class SmsVCodeActivity : BaseActivity<ActivitySmsVCodeBinding>() {

    companion object {
    }

    private val lastLoginPref = PrefBoolean.create("a2V5X2xhc3RfbG9naW4", 0)
    private var lastLogin by lastLoginPref

    /**
     * Region code and number joined with no separator; the on-screen copy in initView puts a space
     * between them instead.
     */
    private var phoneNumberFull = ""

    private val loginViewModel by viewModels<LeadingLoginViewModel>()

    override fun provideViewModel(): BaseViewModel = loginViewModel

    /**
     * Lazy, so binding is touched only after initView. It ticks each 1000 ms for 60000 ms, and
     * each tick shows whole seconds left (59999 ms becomes 59).
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSmsVCodeCountdown.text =
                    getStringCompat(R.string.sms_code_countdown, (millisUntilFinished / 1000).toInt())
            }

            /**
             * Re-enables resend and hides the countdown; startCountdown reverses all three steps.
             */
            override fun onFinish() {
                binding.tvSmsVCodeResend.isClickable = true
                binding.tvSmsVCodeResend.setTextColor(getColorCompat(R.color.resend_enabled))
                binding.tvSmsVCodeCountdown.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivSmsVCodeBack.setupBackButton()
        // A missing extra becomes an empty string, so the concatenation below never sees null.
        val regionCode = intent.getStringExtra("region_code") ?: ""
        val phoneNumber = intent.getStringExtra("phone_number") ?: ""
        phoneNumberFull = regionCode + phoneNumber
        binding.tvSmsVCodeEnterNumber.text = "$regionCode $phoneNumber"
        // Forces left-to-right so the number keeps its digit order in right-to-left locales.
        binding.tvSmsVCodeEnterNumber.textDirection = View.TEXT_DIRECTION_LTR

        binding.ivSmsVCodeBack.setOnClickListener { finish() }
        binding.tvSmsVCodeResend.setOnClickListener {
            loginViewModel.resendCode(phoneNumberFull)
            AnalyticsManager.trackResendCode()
        }
        observeViewModel()
        startCountdown()
    }

    private fun observeViewModel() {
        // 监听验证码输入
        binding.smsVCodeLayout.setInputListener {
            // Six or more characters trigger verification, and every later edit that stays at that
            // length triggers it again. Shorter input only clears a visible error.
            if (it.length > 5) {
                // 如果输入的验证码大于等于 6 位，去验证
                loginViewModel.verifyCode(phoneNumberFull, it)
            } else {
                if (binding.tvSmsVCodeErr.isVisible) {
                    setErrorVisible(false)
                }
            }
        }

        // 监听发送验证码结果
        loginViewModel.sendCodeResult.observe(this) {
            // A failed send reuses the same inline error as a wrong code.
            if (it.isSuccess) {
                loginViewModel.onCodeSent()
            } else {
                setErrorVisible(true)
            }
        }

        // Only a successful resend restarts the countdown; a failure leaves resend disabled until
        // the current timer finishes.
        loginViewModel.resendCodeResult.observe(this) {
            if (it.isSuccess) {
                // 成功后重置计时器
                startCountdown()
            } else {
                ToastUtils.show(this, it.message())
            }
        }

        // 监听登录结果
        loginViewModel.loginResult.observe(this) {
            if (it.isSuccess) {
                AnalyticsManager.trackLoginResult()
                // Code 0 goes to the home screen; any other code on a successful result opens
                // registration with the full number.
                if (it.code() == 0) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    EventBus.post(13, true)
                    AnalyticsManager.trackHomeEntry()
                    AnalyticsManager.trackLoginEnd()
                    lastLogin = 2
                } else {
                    RegisterActivity.start(this, "", phoneNumberFull)
                }
                // Runs on both success branches, so back navigation never returns to this screen
                // after login.
                finish()
            } else {
                setErrorVisible(true)
            }
        }
    }

    /**
     * 设置页面的错误提示可见性
     *
     * @param isErr 是否报错
     */
    private fun setErrorVisible(isErr: Boolean) {
        // Besides showing the message, it recolors every digit in the input to the error or normal
        // color.
        binding.tvSmsVCodeErr.isVisible = isErr

        val color = getColorCompat(if (isErr) R.color.sms_code_error else R.color.sms_code_normal)
        binding.smsVCodeLayout.setAllTextColor(color)
    }

    /**
     * 开始重新发送的倒计时
     */
    private fun startCountdown() {
        binding.tvSmsVCodeResend.isClickable = false
        binding.tvSmsVCodeResend.setTextColor(getColorCompat(R.color.resend_disabled))
        binding.tvSmsVCodeCountdown.visibility = View.VISIBLE

        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to views after the activity is destroyed.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume and asks for input focus after 600 ms.
        loginViewModel.viewModelScope.launch {
            delay(600)
            binding.smsVCodeLayout.requestInputFocus()
        }
    }
}
