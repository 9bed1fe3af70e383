/*
 * Shows the screen where the user enters the SMS verification code for a phone number passed in
 * through intent extras. preInit creates two ViewModels and attaches observer classes to their
 * LiveData. The click listeners for resend, submit and other login methods get the activity
 * itself, so they can read state it exposes, such as phone, phoneCode, code and timerFinished. A
 * 60-second countdown greys out the resend control and then enables its look again when it ends. A
 * ReturnLoginEvent from EventBus closes the screen, and activity results are forwarded to
 * LoginManager for the Facebook and Google sign-in flows.
 */
package com.obnotro.vc.func.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import account.login.LoginManager
import app.image.WindowUtils
import app.image.setVisible
import app.event.ReturnLoginEvent
import app.login.LoadingStateObserver
import app.login.LoginCodeResultObserver
import app.login.LoginFlagObserver
import app.login.OtherLoginMethodClickListener
import app.login.RegisterOrMainObserver
import app.login.ResendCodeClickListener
import app.login.SendProgressObserver
import app.login.SendVerifyCodeClickListener
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityLoginVcBinding
import com.obnotro.vc.widget.MobileVerifyLayout
import org.greenrobot.eventbus.Subscribe

class LoginVCActivity : BaseActivity() {
    @JvmField var timerFinished = false
    lateinit var phone: String
    lateinit var phoneCode: String
    /**
     * Holds the latest input from the verify layout, and is never null because a null from the
     * callback is stored as an empty string.
     */
    @JvmField var code: String = ""
    /**
     * Built lazily as one reused timer: 60000 ms in total, ticking every 1000 ms.
     */
    val countDownTimer: CountDownTimer by lazy {
        CountDownTimerHelper(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS)
    }
    lateinit var viewModel: LoginVCViewModel
    lateinit var loginViewModel: OtherLoginViewModel

    override fun onCleanup() {
        // Cancelling stops onTick and onFinish from writing into the binding after the screen is
        // torn down.
        countDownTimer.cancel()
    }

    override fun createContentView(): View {
        binding = ActivityLoginVcBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }


    override fun preInit() {
        viewModel = ViewModelProvider(this)[LoginVCViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[OtherLoginViewModel::class.java]
        viewModel.pairResult.observe(this, SendProgressObserver(this))
        viewModel.boolResult.observe(this, LoginFlagObserver(this))
        viewModel.numberResult.observe(this, LoginCodeResultObserver(this))
        loginViewModel.loading.observe(this, LoadingStateObserver(this))
        loginViewModel.errorCode.observe(this, RegisterOrMainObserver(this))
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun returnLoginEvent(event: ReturnLoginEvent) {
        finish()
    }


    /**
     * Resets the flag and the resend styling before starting the timer, so the first tick already
     * meets the disabled look.
     */
    fun startCountDown() {
        timerFinished = false
        binding.tvResendLabel.setTextColor(Color.parseColor("#333C3C43"))
        binding.tvCountDown.setVisible(true)
        binding.layoutResend.background = null
        countDownTimer.start()
    }

    override fun initData() {
        // Missing extras become empty strings, so both lateinit fields are always set. The label
        // joins code and number with no separator.
        phone = intent.getStringExtra("PHONE_NUM") ?: ""
        phoneCode = intent.getStringExtra("PHONE_CODE") ?: ""
        binding.tvPhone.text = phoneCode + phone
        startCountDown()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 设置padding
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )

        binding.customActionBar.setLeftClickListener {
            finish()
        }

        CommonUtils.setPadding(binding.tvContactUs, WindowUtils.getStatusBarHeight())
        binding.tvContactUs.apply {
            // Assigning flags replaces every other paint flag, which is why anti-aliasing is
            // switched back on in the next line rather than before it.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            paint.isAntiAlias = true //抗锯齿
            setOnClickListener(OtherLoginMethodClickListener(this@LoginVCActivity))
        }
        binding.mobileVerifyLayout.setInputCompleteListener(object :
            MobileVerifyLayout.InputListener {
            override fun onInputChanged(code: String?) {
                this@LoginVCActivity.code = code ?: ""
            }

            @SuppressLint("SetTextI18n")
            override fun onCompletenessChanged(complete: Boolean) {
                // Only the selected state changes. The submit listener stays attached whether or
                // not the code is complete.
                binding.layoutSubmit.isSelected = complete
            }
        })

        binding.layoutResend.isPressed = false
        binding.layoutResend.setOnClickListener(ResendCodeClickListener(this))

        binding.layoutSubmit.setOnClickListener(SendVerifyCodeClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoginManager.onFacebookActivityResult(requestCode, resultCode, data)
        LoginManager.onGoogleActivityResult(requestCode, resultCode, data)
    }


    lateinit var binding: ActivityLoginVcBinding


    /**
     * Inner, so its callbacks can reach the activity's binding and timerFinished.
     */
    inner class CountDownTimerHelper(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, for example 59987 ms left shows "59s".
            binding.tvCountDown.text = "${(millisUntilFinished / 1000).toInt()}s"
        }

        override fun onFinish() {
            timerFinished = true
            binding.tvResendLabel.setTextColor(Color.parseColor("#43D7A0"))
            binding.tvCountDown.setVisible(false)
            binding.layoutResend.background =
                getDrawable(R.drawable.a2h)
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
