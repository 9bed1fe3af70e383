/*
 * Runs the phone-number step of SMS login: the user picks a dialing code, types a number and asks
 * for a verification code. The send button is enabled and selected only while the number field has
 * text; the text watcher and the region-picker result both re-check this. A successful send result
 * from the view model opens SmsVCodeActivity with the code and number as extras, and a failed one
 * shows its message as a toast. Posting event 13 on the EventBus closes this screen.
 */
package com.lorrebex.qb.features.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeSelectorActivity
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityPhoneLoginBinding
import com.lorrebex.qb.manager.AnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding>(), View.OnClickListener {
    private val viewModel by viewModels<PhoneLoginViewModel>()

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; results go to onRegionResult.
     */
    private val regionPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRegionResult(this, result)
        }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.setupBackButton(binding.ivLoginPhoneBack)
        binding.ivLoginPhoneBack.setOnClickListener(this)
        binding.flPhoneRegionCode.setOnClickListener(this)
        binding.ivSendSmsVCode.setOnClickListener(this)
        binding.ivClearPhoneNumber.setOnClickListener(this)
        // Starts disabled; the text watcher is the first place that can turn it on.
        binding.ivSendSmsVCode.isClickable = false
        initData()

        // Close this screen when event 13 is posted
        EventBus.event<Boolean>(13).observe(this) {
            finish()
        }
    }

    private fun initData() {
        val regionList = viewModel.getRegionData().getRegionList()
        val localCode = ScreenUtils.getCountryCode()
        val localRegion = regionList.firstOrNull { it.getCountryCode() == localCode }
        // Falls back to "+01" when no region's country code matches the device's, so the label
        // always begins with "+".
        binding.tvPhoneRegionCode.text = "+" + (localRegion?.getPhoneCode() ?: "01")
        // Keeps the "+" before the digits even in right-to-left layouts.
        binding.tvPhoneRegionCode.setTextDirection(View.TEXT_DIRECTION_LTR)

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPhoneNumber.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The region label is only ever set to a "+"-prefixed string, so in practice this
                // depends on the number field alone.
                val hasContent = !s.isNullOrEmpty() && binding.tvPhoneRegionCode.text.isNotEmpty()

                binding.ivSendSmsVCode.isSelected = hasContent
                binding.ivSendSmsVCode.isClickable = hasContent
            }
        })

        viewModel.getSendSmsResult().observe(this) {
            if (it.isSuccess()) {
                val regionCode = binding.tvPhoneRegionCode.text.toString()
                val phoneNumber = binding.etPhoneNumber.text.toString()
                // Spaces are removed only for the extras; the code sent to the view model keeps
                // the label exactly as shown.
                val regionCodeReal = regionCode.replace(" ", "")
                startActivity(
                    Intent(this@PhoneLoginActivity, SmsVCodeActivity::class.java).apply {
                        putExtra("region_code", regionCodeReal)
                        putExtra("phone_number", phoneNumber)
                    },
                )
            } else {
                ToastUtils.show(this, it.getMessage())
            }
        }

        // Shows the keyboard for the number field 100 ms after setup rather than at once.
        viewModel.viewModelScope.launch {
            delay(100)

            showKeyboard(binding.etPhoneNumber)
        }

        AnalyticsManager.reportPhoneLoginShow()
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onClick(v: View) {
        when (v) {
            binding.ivLoginPhoneBack -> finish()
            binding.flPhoneRegionCode -> regionPickerLauncher.launch(Intent(this, RegionCodeSelectorActivity::class.java))
            binding.ivClearPhoneNumber -> binding.etPhoneNumber.setText("")
            binding.ivSendSmsVCode -> {
                // Joins label and digits with no separator, e.g. "+44" and "7700900" give
                // "+447700900".
                val fullPhoneNumber = "${binding.tvPhoneRegionCode.text}${binding.etPhoneNumber.text}"
                viewModel.sendSmsCode(fullPhoneNumber)
            }
        }
    }

    private fun onRegionResult(activity: PhoneLoginActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val phoneCode = result.data?.extras?.getString("phone_code")
            binding.tvPhoneRegionCode.text = "+$phoneCode"

            // Same rule as the text watcher, repeated here because changing the label's text does
            // not trigger the number field's watcher.
            val hasContent = binding.etPhoneNumber.text.isNotEmpty() && binding.tvPhoneRegionCode.text.isNotEmpty()
            binding.ivSendSmsVCode.isSelected = hasContent
            binding.ivSendSmsVCode.isClickable = hasContent

            // Reported only when the picker returns RESULT_OK; a cancelled pick leaves the label
            // and button unchanged.
            AnalyticsManager.reportRegionCodeSelected()
        }
    }
}
