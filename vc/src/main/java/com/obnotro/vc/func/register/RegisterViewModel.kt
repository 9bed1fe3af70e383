/*
 * Submits a registration built from the shared request object. register() first checks the
 * network. When offline, it clears submitting, reports a login block and shows a toast ending in
 * ":301" without sending anything. When online, it sets loading, adds any known country codes to
 * the request and calls initUser. On success it reports statistics and starts login with action
 * and failure objects built from this ViewModel. On error it clears loading and submitting and
 * maps the server code to a toast, sometimes with a login-block report.
 */
package com.obnotro.vc.func.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.register.RegisterFailureCallback
import app.register.RegisterStartAction
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr as UserProfileHolder
import app.chat.room.controller.LocationUtil
import app.image.ConnectivityHelper
import app.image.ToastUtils
import app.image.ViewUtils
import app.im.message.launchRequest
import app.im.message.setLiveValue
import com.video.andr.R
import com.obnotro.vc.bean.RegisterRequest

class RegisterViewModel : ViewModel() {

    val registerApi: ApiService = ServiceFactory.getService(ApiService::class.java)
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData()
    val registerResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    /**
     * This class only sets it back to false, on the offline and error paths.
     */
    val submitting = MutableLiveData<Boolean>()

    /**
     * Starts with gender -1 and empty strings. register() sends whatever these fields hold when it
     * is called, adding only the two country codes.
     */
    @JvmField val request =
        RegisterRequest(
            nickName = "", gender = -1, birthday = "", avatar = "", inviteCode = "",
        )


    fun register() {
        if(!ConnectivityHelper.NetworkUtils.isNetworkAvailable()) {
            submitting.postValue(false)
            StatisticsReporter.reportLoginBlock(
                "1",
                "1"
            )
            ToastUtils.showToast(ViewUtils.getString2(R.string.o0) + ":301")
            return
        }

        loading.setLiveValue(true)
        launchRequest({
            // 注册接口需要带上国家码
            if (UserProfileHolder.instance.phoneCountryCode2.isNotEmpty()) {
                // Each code is copied only when non-empty. Otherwise a value already in request is
                // kept.
                request.phoneCountry = UserProfileHolder.instance.phoneCountryCode2
            }
            if (LocationUtil.lastCountryCode2.isNotEmpty()) {
                request.locationCountry = LocationUtil.lastCountryCode2
            }
            registerApi.initUser(request)
        }, onSuccess = {
            StatisticsReporter.reportWithDefaults(
                event = "t000_register",
                obj = (request.gender + 1).toString(),
                entrance = UserProfileHolder.instance.lastLoginTypePref.toString()
            )
            request.inviteCode?.let {
                // Fires whenever inviteCode is non-null, including the empty string the request
                // starts with.
                StatisticsReporter.reportWithDefaults(event = "t000_invite_code_submit")
            }

            
            UserProfileHolder.instance.loginAndReport(
                RegisterStartAction(this), RegisterFailureCallback(this)
            )

        }, onError = { code, _ ->
            loading.postValue(false)
            submitting.postValue(false)
            // 按服务端错误码提示
            when (code.toString()) {
                "1008" -> {
                    // Codes are matched as strings. 1001 and 2004 show the same message. Only
                    // 1008, 2005 and 1009 also report a login block, each with its own first
                    // argument.
                    ToastUtils.showToastRes(R.string.fe)
                    StatisticsReporter.reportLoginBlock(
                        "4",
                        "1"
                    )
                }

                "1001" -> {
                    ToastUtils.showToastRes(R.string.lv)
                }

                "2004" -> {
                    ToastUtils.showToastRes(R.string.lv)
                }

                "2005" -> {
                    ToastUtils.showToastRes(R.string.a9)
                    StatisticsReporter.reportLoginBlock(
                        "3",
                        "1"
                    )
                }

                "1009" -> {
                    ToastUtils.showToastRes(R.string.fr)
                    StatisticsReporter.reportLoginBlock(
                        "5",
                        "1"
                    )
                }


                else -> {
                    // Any unlisted code gets a generic message with ":304-" and the code appended,
                    // for example ":304-500".
                    ToastUtils.showToast(ViewUtils.getString2(R.string.rl) + ":304-$code")
                }
            }
        })
    }

}
