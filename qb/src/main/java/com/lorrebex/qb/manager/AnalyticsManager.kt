package com.lorrebex.qb.manager

import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrebex.libs.base.AppContextHolder

/** Reports the app's analytics events (event name plus its values) to AppsFlyer and Firebase Analytics. */
object AnalyticsManager {
    /** Events reported since the last [reset], sent along with each event. */
    private var count = 0

    private fun event(name: String, vararg values: String?) {
        count++
        Log.i("Analytics", (listOf(name) + values.map { it ?: "" } + count.toString()).joinToString(","))
        val params = values.withIndex().associate { "p${it.index}" to (it.value ?: "") } + ("count" to count.toString())
        val context = AppContextHolder.context
        AppsFlyerLib.getInstance().logEvent(context, name, params)
        FirebaseAnalytics.getInstance(context).logEvent(name, Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })
    }

    fun reset() {
        count = 0
    }

    fun compare() = event("compare")
    fun reportCallSettingOn(p0: String?) = event("report_call_setting_on", p0)
    fun reportCallSettingOff(p0: String?) = event("report_call_setting_off", p0)
    fun onBlackListOpened() = event("on_black_list_opened")
    fun logCallChoice(p0: String?) = event("log_call_choice", p0)
    fun logChoice(p0: String?, p1: String?) = event("log_choice", p0, p1)
    fun logGiftSent(p0: String?) = event("log_gift_sent", p0)
    fun logTabClick(p0: String?) = event("log_tab_click", p0)
    fun onLaunch() = event("on_launch")
    fun reportClick(p0: String?, p1: String?) = event("report_click", p0, p1)
    fun reportExpose(p0: String?, p1: String?) = event("report_expose", p0, p1)
    fun reportPhoneLoginShow() = event("report_phone_login_show")
    fun reportRegionCodeSelected() = event("report_region_code_selected")
    fun reportShow() = event("report_show")
    fun trackDailySignClick(p0: String?) = event("track_daily_sign_click", p0)
    fun trackDailySignDays(p0: String?, p1: String?) = event("track_daily_sign_days", p0, p1)
    fun trackDailySignResult(p0: String?, p1: String?) = event("track_daily_sign_result", p0, p1)
    fun trackFemaleFlow() = event("track_female_flow")
    fun trackGoogleLoginClick() = event("track_google_login_click")
    fun trackGoogleRegister() = event("track_google_register")
    fun trackHomeEntry() = event("track_home_entry")
    fun trackLoginEnd() = event("track_login_end")
    fun trackLoginResult() = event("track_login_result")
    fun trackMaleFlow() = event("track_male_flow")
    fun trackOtherRegister() = event("track_other_register")
    fun trackPhoneLoginClick() = event("track_phone_login_click")
    fun trackPhotoCrop() = event("track_photo_crop")
    fun trackPickFirstPhoto() = event("track_pick_first_photo")
    fun trackRegisterStart() = event("track_register_start")
    fun trackResendCode() = event("track_resend_code")
    fun trackStepFive() = event("track_step_five")
    fun trackStepThree() = event("track_step_three")
    fun trackStepTwo() = event("track_step_two")
    fun trackStepWelcome() = event("track_step_welcome")
    fun trackUserStep(p0: String?) = event("track_user_step", p0)
}
