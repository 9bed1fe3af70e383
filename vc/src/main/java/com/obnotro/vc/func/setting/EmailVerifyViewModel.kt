/*
 * Sends an email verification code request and publishes its progress and outcome through two
 * LiveData fields that a screen can observe; the request runs through launchRequest with this
 * ViewModel passed in.
 */
package com.obnotro.vc.func.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.launchRequest
import app.im.message.updateValue as setLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.GetEmailVerifyCode

class EmailVerifyViewModel : ViewModel() {
    
    // 接口服务
    private val emailApi = ServiceFactory.getService(ApiService::class.java)
    
    // 加载状态 LiveData
    val isLoading = MutableLiveData<Boolean>()
    
    // 发送结果 LiveData：成功时为邮箱，失败时为错误码
    val verifyResult = MutableLiveData<Pair<Boolean, String>>()
    
    /**
     * 发送邮箱验证码
     */
    fun sendEmailVerify(email: String, codeType: Int) {
        // The loading flag is raised before the request starts and cleared in both the success and
        // the error callback, after each one has set verifyResult.
        setLiveData(isLoading, true)
        launchRequest(
            this,
            { emailApi.sendVerificationCode(GetEmailVerifyCode(email, codeType)) },
            {
                setLiveData(verifyResult, Pair(true, email))
                setLiveData(isLoading, false)
            },
            { code, _ -> 
                setLiveData(verifyResult, Pair(false, code.toString()))
                setLiveData(isLoading, false)
            }
        )
    }
}
