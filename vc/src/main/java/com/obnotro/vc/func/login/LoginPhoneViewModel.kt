/*
 * Holds the phone-login state that LoginPhoneActivity reads and writes: the chosen codes as plain
 * fields, plus LiveData it observes for the number text, button state and loading.
 */
package com.obnotro.vc.func.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.login.auth.VerificationCodeSender

class LoginPhoneViewModel : ViewModel() {
    @JvmField val helper = VerificationCodeSender()
    @JvmField var phoneCode = ""
    @JvmField var countryCode = ""
    val phoneNumber = MutableLiveData<String>()
    @JvmField val buttonEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
}
