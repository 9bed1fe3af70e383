package com.lorrebex.qb.manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.LoginInfo
import com.lorrebex.qb.features.home.HomeActivity

/** Sign-ins finished outside the login screens (e.g. a renewed session) and their handling. */
object LoginManager {
    private val loginResult = MutableLiveData<ApiResult<LoginInfo>>()

    fun loginResultEvent(): LiveData<ApiResult<LoginInfo>> = loginResult

    fun post(result: ApiResult<LoginInfo>) = loginResult.postValue(result)

    /** A successful sign-in stores the session and opens the home screen; a failure is reported. */
    fun handleLogin(activity: Activity, result: ApiResult<LoginInfo>) {
        val info = result.data
        if (!result.isSuccess || info == null) {
            AppDispatchers.handleError(result, true)
            return
        }
        LoginUserManager.onLogin(info)
        if (activity !is HomeActivity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }

    /** The about-us row's badge: shown while a newer version is offered. */
    fun shouldShowAboutUsBadge(): Boolean = hasNewVersion()

    /** This app has no version route: the store page (ScreenUtils.checkUpdate) tells of a newer version. */
    fun hasNewVersion(): Boolean = false
}
