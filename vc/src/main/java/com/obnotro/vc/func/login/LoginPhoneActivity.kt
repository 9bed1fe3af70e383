/*
 * Collects a phone number for login. It picks a default dialling code from the SIM country, or
 * else from a stored or device country, then lets the user edit the number and marks the submit
 * area selected once there is both a dialling code and some text. Chosen codes live in
 * LoginPhoneViewModel, and LiveData from both view models feed the helper observers registered in
 * preInit. Country picks come back through onActivityResult, which also forwards every result to
 * LoginManager for Facebook and Google sign-in. Any LoginEvent, RegisterEvent or ReturnLoginEvent
 * closes the screen.
 */
package com.obnotro.vc.func.login

import android.content.Intent
import android.graphics.Paint
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityLoginPhoneBinding

import app.image.WindowUtils
import app.im.message.expandTouchArea
import app.im.message.setLiveValue
import account.login.LoginManager
import app.event.LoginEvent
import app.event.RegisterEvent
import app.event.ReturnLoginEvent
import app.login.PhoneFocusRunnable
import app.login.OtherLoginOpenClickListener
import app.login.SelectCountryClickListener
import app.login.PhoneClearClickListener
import app.login.PhoneLoadingObserver
import app.login.PhoneRegisterNavigationObserver
import app.login.PhoneSendingObserver
import app.login.PhoneSendCodeObserver
import app.login.PhoneCodeTextObserver
import app.login.PhoneSubmitClickListener
import app.login.country.Country
import app.statistics.StatisticsReporter
import app.chat.room.controller.DeviceInfo
import app.chat.room.controller.LocationUtil

import org.greenrobot.eventbus.Subscribe

class LoginPhoneActivity : BaseActivity() {
    lateinit var binding: ActivityLoginPhoneBinding
    /**
     * Written only by the text watcher in initView. It is true when viewModel.phoneCode is
     * non-empty and the edit text holds at least one character.
     */
    @JvmField var phoneValid = false
    lateinit var viewModel: LoginPhoneViewModel
    lateinit var otherLoginViewModel: OtherLoginViewModel
    companion object {
        const val DEFAULT_INT = 0
    }
    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun loginEvent(event: LoginEvent) {
        finish()
    }

    @Subscribe
    fun resisterEvent(event: RegisterEvent) {
        finish()
    }
    @Subscribe
    fun returnLoginEvent(event: ReturnLoginEvent) {
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reads the country extras. A missing extra becomes an
        // empty string, and an empty phone_code leaves phoneNumber unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            viewModel.phoneCode = data?.getStringExtra("phone_code") ?: ""
            viewModel.countryCode = data?.getStringExtra("phone_country_code") ?: ""
            if (viewModel.phoneCode.isNotEmpty()) {
                viewModel.phoneNumber.setLiveValue(viewModel.phoneCode)
            }
        }
        // Both calls run for every result, whatever its request code or result code.
        LoginManager.onFacebookActivityResult(requestCode, resultCode, data)
        LoginManager.onGoogleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, after a 300 ms delay on the edit text.
        binding.editText.postDelayed(PhoneFocusRunnable(this), 300)
    }

    /**
     * Reads viewModel, so preInit must already have assigned it.
     */
    override fun initData() {
        var countryCode: String? = null
        val simState = (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).simState
        // Without a usable SIM, fall back to the stored country or the device's country
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            val countryCode2 = LocationUtil.lastCountryCode2 ?: ""
            // A stored value of "0" is treated the same as an empty one, so the device country is
            // used instead.
            countryCode = if (countryCode2.isNotEmpty() && countryCode2 != "0") {
                countryCode2
            } else {
                DeviceInfo.getCountryCode(this)
            }
        } else {
            // The SIM country ISO is read once and cached upper-cased, so "us" becomes "US". Later
            // calls reuse the cached value.
            if (DeviceInfo.simCountryCache == null) {
                DeviceInfo.simCountryCache = (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.toUpperCase()
            }
            countryCode = DeviceInfo.simCountryCache!!
        }
        // Takes the first country whose countryCode matches. If none matches, or countryCode is
        // null, the view model keeps whatever codes it already had.
        Country.loadCountries(this).filter {
            it.countryCode == countryCode
        }.firstOrNull()?.let {
            val phoneCode = it.phoneCode
            viewModel.phoneCode = phoneCode
            viewModel.countryCode = it.countryCode
            viewModel.phoneNumber.setLiveValue(phoneCode)
        }
    }

    override fun initView() {
        binding.customActionBar.apply {
            setPadding(paddingLeft, WindowUtils.getStatusBarHeight(), paddingRight, paddingBottom)
            setLeftClickListener { finish() }
        }
        binding.tvContactUs.expandTouchArea(WindowUtils.getStatusBarHeight())
        binding.tvContactUs.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvContactUs.paint.isAntiAlias = true
        binding.tvContactUs.setOnClickListener(OtherLoginOpenClickListener(this))
        binding.linearLayout.setOnClickListener(SelectCountryClickListener(this))
        binding.firstImage.setOnClickListener(PhoneClearClickListener(this))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // If no country matched, phoneCode is empty, so typing any number still leaves
                // phoneValid false and the submit area unselected.
                phoneValid = viewModel.phoneCode.isNotEmpty() && editable != null && editable.isNotEmpty()
                binding.relativeLayout.isSelected = phoneValid
                // The clear button is hidden while the field is empty and shown once it has text.
                binding.firstImage.visibility = if (editable == null || editable.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.relativeLayout.setOnClickListener(PhoneSubmitClickListener(this))
        StatisticsReporter.reportWithDefaults("f000_page_phonenumber")
    }

    override fun preInit() {
        // Both view models are scoped to this activity, and the observers below are tied to its
        // lifecycle.
        viewModel = ViewModelProvider(this).get(LoginPhoneViewModel::class.java)
        otherLoginViewModel = ViewModelProvider(this).get(OtherLoginViewModel::class.java)
        viewModel.phoneNumber.observe(this, PhoneCodeTextObserver(this))
        viewModel.buttonEnabled.observe(this, PhoneSendingObserver(this))
        viewModel.loading.observe(this, PhoneSendCodeObserver(this))
        otherLoginViewModel.loading.observe(this, PhoneLoadingObserver(this))
        otherLoginViewModel.errorCode.observe(this, PhoneRegisterNavigationObserver(this))
    }

    override fun createContentView(): View {
        binding = ActivityLoginPhoneBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }
}
