/*
 * Holds the verification screen's observable results, a flag pair, a flag and an integer, next to
 * a VerificationCodeSender. The activity attaches its observers to these streams.
 */
package com.obnotro.vc.func.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.auth.VerificationCodeSender

class LoginVCViewModel : ViewModel() {
    @JvmField val pairResult: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()
    val boolResult: MutableLiveData<Boolean> = MutableLiveData()
    val numberResult: MutableLiveData<Int> = MutableLiveData()
    @JvmField val repository = VerificationCodeSender()
}
