/*
 * Verification-code screen for an email. It starts a 60-second resend countdown while data is
 * initialised, shows the email, and submits the code as soon as the input layout reports a
 * non-empty one. Submitting sets viewModel.loading to true, then launches a request through
 * CommonUtils: a coroutine carrying email, code and type, plus success and error callbacks.
 * Listener objects built with this activity observe the view model's three LiveData fields, and
 * the resend button's click listener also gets the activity. canResend starts false and is set
 * true only in the timer's onFinish.
 */
package com.obnotro.vc.func.setting

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.image.ResourceUtils
import app.image.ViewExtensions
import app.image.ViewUtils
import app.image.WindowUtils
import app.im.message.CommonUtils
import app.setting.listeners.EmailVCSendCodeListener
import app.setting.listeners.EmailVcResendObserver
import app.setting.listeners.EmailVcSendObserver
import app.setting.listeners.EmailVcVerifyObserver
import app.setting.listeners.UpdateEmailSuccessCallback
import app.setting.listeners.VerifyCodeCoroutine
import app.setting.listeners.VerifyCodeErrorCallback
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityEmailVcBinding
import com.obnotro.vc.widget.MobileVerifyLayout

class EmailVCActivity : BaseActivity() {
    lateinit var binding: ActivityEmailVcBinding
    lateinit var viewModel: EmailVCViewModel

    /**
     * Stays false while the countdown runs.
     */
    @JvmField var canResend = false

    @JvmField var type = DEFAULT_TYPE
    @JvmField var email = ""

    /**
     * Lazy, so the timer is created on first use in initData. 60 000 ms total with a tick every
     * 1000 ms gives about sixty label updates.
     */
    val resendTimer: ResendCountDownTimer by lazy {
        ResendCountDownTimer(60 * 1000L, 1000L)
    }

    override fun initData() {
        // Reset before the timer starts, so resend stays blocked until onFinish.
        canResend = false
        resendTimer.start()
        email = intent.getStringExtra("KEY_EMAIL") ?: ""
        // Falls back to DEFAULT_TYPE (0) when the extra is absent.
        type = intent.getIntExtra("KEY_TYPE", DEFAULT_TYPE)

        binding.firstTextView.text = email
    }

    override fun createContentView(): View =
        ActivityEmailVcBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        ).also { binding = it }
            .root

    override fun initView() {
        // keep the action bar below the status bar
        binding.customActionBar.updatePadding(top = WindowUtils.getStatusBarHeight())

        binding.customActionBar.leftClickListener = { finish() }

        binding.mobileVerifyLayout.setInputCompleteListener(object :
            MobileVerifyLayout.InputListener {
            override fun onInputChanged(code: String?) {
                // Null or empty codes are ignored, so no request starts for partial or cleared
                // input.
                if (!code.isNullOrEmpty()) {
                    // show loading, then submit the code for this email and type
                    CommonUtils.updateValue(viewModel.loading, true)
                    CommonUtils.launchRequest(
                        viewModel,
                        VerifyCodeCoroutine(viewModel, email, code, type)::invoke,
                        UpdateEmailSuccessCallback(type, email, viewModel),
                        VerifyCodeErrorCallback(viewModel)
                    )
                }
            }

            override fun onCompletenessChanged(complete: Boolean) {
                // Any change in completeness hides the error text again.
                ViewExtensions.setInvisible(binding.tvError, true)
            }

        })

        // The resend button starts unpressed. It is selected only when the countdown ends.
        binding.relativeLayout.isPressed = false
        binding.relativeLayout.setOnClickListener(EmailVCSendCodeListener(this))
    }

    override fun preInit() {
        viewModel = ViewModelProvider(this).get(EmailVCViewModel::class.java)
        viewModel.loading.observe(this, EmailVcResendObserver(this))
        viewModel.sendSuccess.observe(this, EmailVcVerifyObserver(this))
        viewModel.resultLiveData.observe(this, EmailVcSendObserver(this))
    }

    inner class ResendCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds, truncated. For example, 42 300 ms gives 42, so sec is " 42s".
            val sec = " " + (millisUntilFinished / 1000).toInt() + "s"

            val text = ResourceUtils.getString(R.string.gb) + sec

            SpannableStringBuilder(text)
                .also {
                    ForegroundColorSpan(Color.parseColor("#43D7A0"))
                        .also { span ->
                            val start = text.indexOf(sec)
                            val end = start + sec.length
                            ViewUtils.setSpanSafe(
                                it, span,
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    binding.thirdTextView.text = it
                }


        }

        override fun onFinish() {
            // The countdown is over, so resend is allowed and the button is selected. The label
            // goes back to the plain string without seconds.
            canResend = true
            binding.relativeLayout.isSelected = true
            binding.thirdTextView.text = ResourceUtils.getString(R.string.gb)
        }

    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
