/*
 * Every report method funnels into event, which bumps a shared counter, logs a comma-joined line
 * and sends the same name and parameters to both AppsFlyer and Firebase. Parameters are
 * positional: the first value is p0, the second p1 and so on, with nulls sent as empty strings,
 * plus the running count. The wrappers only fix the event name and the number of values and read
 * no state. The counter rises across all events until reset sets it back to zero.
 */
package com.lorrebex.qb.manager

import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.AppConfig

/** Reports the app's analytics events (event name plus its values) to AppsFlyer and Firebase Analytics. */
object AnalyticsManager {
    /** Events reported since the last [reset], sent along with each event. */
    private var count = 0

    /**
     * Internal, so only this module can send names outside the wrappers.
     */
    internal fun event(name: String, vararg values: String?) {
        // The count includes this event: the first event after reset sends "1".
        count++
        Log.i("Analytics", (listOf(name) + values.map { it ?: "" } + count.toString()).joinToString(","))
        // For event("x", "a", null) right after reset the params are p0 "a", p1 "" and count "1".
        val params = values.withIndex().associate { "p${it.index}" to (it.value ?: "") } + ("count" to count.toString())
        // The app context lets events be sent without a screen.
        val context = AppContextHolder.context
        // Both get the same map; Firebase takes a Bundle, so the map is copied into one as
        // strings.
        AppsFlyerLib.getInstance().logEvent(context, name, params)
        FirebaseAnalytics.getInstance(context).logEvent(name, Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })
    }

    /**
     * Restarts the numbering; events already sent keep theirs.
     */
    fun reset() {
        count = 0
    }

    /**
     * No values, so only the count is sent.
     */
    fun compare() = event("compare")
    /**
     * Task events: values go out in call order as p0 to p3.
     */
    fun reportTaskClick(p0: String?, p1: String?, p2: String?) = event("report_task_click", p0, p1, p2)
    fun reportTaskPageShow(p0: String?) = event("report_task_page_show", p0)
    fun reportTaskCompleteShow(p0: String?, p1: String?) = event("report_task_complete_show", p0, p1)
    fun reportTaskCompleteClick(p0: String?, p1: String?, p2: String?) = event("report_task_complete_click", p0, p1, p2)
    fun reportTaskRewardReceived(p0: String?, p1: String?) = event("report_task_reward_received", p0, p1)
    fun reportMoreTaskShow(p0: String?, p1: String?) = event("report_more_task_show", p0, p1)
    fun reportMoreTaskClick(p0: String?, p1: String?, p2: String?, p3: String?) = event("report_more_task_click", p0, p1, p2, p3)
    /**
     * Dress store events, parameters in call order.
     */
    fun reportDressStoreEnter(p0: String?, p1: String?) = event("report_dress_store_enter", p0, p1)
    fun reportTabClick(p0: String?, p1: String?) = event("report_tab_click", p0, p1)
    fun reportDressSelected(p0: String?, p1: String?) = event("report_dress_selected", p0, p1)
    fun reportBuyClick(p0: String?, p1: String?) = event("report_buy_click", p0, p1)
    fun reportMyDressClick(p0: String?, p1: String?, p2: String?) = event("report_my_dress_click", p0, p1, p2)
    fun reportWearResult(p0: String?, p1: String?, p2: String?, p3: String?) = event("report_wear_result", p0, p1, p2, p3)
    fun reportDressWear(p0: String?, p1: String?, p2: String?, p3: String?) = event("report_dress_wear", p0, p1, p2, p3)
    /**
     * Report-page events; the ones without arguments send only the count.
     */
    fun trackReport(p0: String?) = event("track_report", p0)
    fun onReportSubmitted() = event("on_report_submitted")
    fun onReportPageShown() = event("on_report_page_shown")
    /**
     * Call-setting toggles carry one value, as p0.
     */
    fun reportCallSettingOn(p0: String?) = event("report_call_setting_on", p0)
    fun reportCallSettingOff(p0: String?) = event("report_call_setting_off", p0)
    fun onBlackListOpened() = event("on_black_list_opened")
    fun logCallChoice(p0: String?) = event("log_call_choice", p0)
    fun logChoice(p0: String?, p1: String?) = event("log_choice", p0, p1)
    /**
     * Both overloads send the same event name; the two-value one adds p1.
     */
    fun logGiftSent(p0: String?) = event("log_gift_sent", p0)
    fun logGiftSent(userId: String?, giftId: String?) = event("log_gift_sent", userId, giftId)
    fun logGiftSendStart(userId: String?, giftId: String?) = event("log_gift_send_start", userId, giftId)
    fun trackGiftClick(p0: String?, p1: String?) = event("track_gift_click", p0, p1)
    fun trackGiftSent(p0: String?, p1: String?, p2: String?) = event("track_gift_sent", p0, p1, p2)
    fun trackCallGiftSent(p0: String?, p1: String?) = event("track_call_gift_sent", p0, p1)
    fun logTabClick(p0: String?) = event("log_tab_click", p0)
    fun onLaunch() = event("on_launch")
    /**
     * Call events send their id and type as p0 and p1; hang-up sends only its type, as p0.
     */
    fun reportCallConnected(callId: String?, type: String?) = event("report_call_connected", callId, type)
    fun reportIncomingCall(callId: String?, type: String?) = event("report_incoming_call", callId, type)
    fun reportOutgoingCall(callId: String?, type: String?) = event("report_outgoing_call", callId, type)
    fun reportCallHangUp(type: String?) = event("report_call_hang_up", type)
    fun reportInviteReject() = event("report_invite_reject")
    /**
     * Invite and deduct dialog events: action is p0, type is p1.
     */
    fun reportInviteClick(action: String?, type: String?) = event("report_invite_click", action, type)
    fun reportDeductDialogClick(action: String?, type: String?) = event("report_deduct_dialog_click", action, type)
    /**
     * Generic click and exposure events, two values each.
     */
    fun reportClick(p0: String?, p1: String?) = event("report_click", p0, p1)
    fun reportExpose(p0: String?, p1: String?) = event("report_expose", p0, p1)
    /**
     * Phone login screens, without values.
     */
    fun reportPhoneLoginShow() = event("report_phone_login_show")
    fun reportRegionCodeSelected() = event("report_region_code_selected")
    fun reportShow() = event("report_show")
    /**
     * Daily sign-in events, one or two values each.
     */
    fun trackDailySignClick(p0: String?) = event("track_daily_sign_click", p0)
    fun trackDailySignDays(p0: String?, p1: String?) = event("track_daily_sign_days", p0, p1)
    fun trackDailySignResult(p0: String?, p1: String?) = event("track_daily_sign_result", p0, p1)
    fun trackCallShow(p0: String?) = event("track_call_show", p0)
    /**
     * Registration and login flow steps, all without values, so each sends only the count.
     */
    fun trackAccept() = event("track_accept")
    fun trackReject() = event("track_reject")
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
    /**
     * The step goes out as p0.
     */
    fun trackUserStep(p0: String?) = event("track_user_step", p0)

    /**
     * Returns the object itself, for callers that reach it through instance.
     */
    val instance get() = this
    /**
     * Purchase and gems events, values in call order.
     */
    fun reportBuyNowClick(p0: String?, p1: String?) = event("report_buy_now_click", p0, p1)
    fun reportGemsBonusClick(p0: String?, p1: String?, p2: String?) = event("report_gems_bonus_click", p0, p1, p2)
    fun reportLowPriceClick(p0: String?) = event("report_low_price_click", p0)
    fun reportLowPricePurchased(p0: String?) = event("report_low_price_purchased", p0)
    fun reportMyGemsShow(p0: String?, p1: String?) = event("report_my_gems_show", p0, p1)
    fun reportPopupClick(p0: String?, p1: String?, p2: String?) = event("report_popup_click", p0, p1, p2)
    fun reportPopupShow(p0: String?, p1: String?, p2: String?) = event("report_popup_show", p0, p1, p2)
    fun reportPurchaseFinished(p0: String?, p1: String?, p2: String?) = event("report_purchase_finished", p0, p1, p2)
    /**
     * Stay-buy popup events; the session argument is not sent, so each carries only the count.
     */
    fun logStayBuyShow(session: AppConfig?) = event("log_stay_buy_show")
    fun logStayBuyClick(session: AppConfig?) = event("log_stay_buy_click")
    fun logStayBuyClose(session: AppConfig?) = event("log_stay_buy_close")
    fun logStayBuyFirstClose(session: AppConfig?) = event("log_stay_buy_first_close")
    fun logStayBuyPaySuccess(session: AppConfig?) = event("log_stay_buy_pay_success")
    /**
     * Invite and share events; a single value goes in p0.
     */
    fun logInvitePageShow() = event("log_invite_page_show")
    fun logInviteShareClick(p0: String?) = event("log_invite_share_click", p0)
    fun logShareClick(p0: String?) = event("log_share_click", p0)
    fun logShareType(p0: String?) = event("log_share_type", p0)
    fun logCopyInviteCode() = event("log_copy_invite_code")
    fun trackVipView(p0: String?, p1: String?) = event("track_vip_view", p0, p1)
    fun trackSubscribeClick(p0: String?, p1: String?, p2: String?) = event("track_subscribe_click", p0, p1, p2)
    /**
     * Ints are sent as strings: trackSearch(3) sends p0 "3".
     */
    fun trackSearch(p0: Int) = event("track_search", p0.toString())
    /**
     * The int goes in p0 and the string in p1.
     */
    fun trackSearchResult(p0: Int, p1: String?) = event("track_search_result", p0.toString(), p1)
    fun onCrushTabClick() = event("on_crush_tab_click")
    fun reportChatSource(p0: String?) = event("report_chat_source", p0)
    /**
     * The source string goes in p0.
     */
    fun reportProfileSource(p0: String?) = event("report_profile_source", p0)
    fun logReport(p0: String?) = event("log_report", p0)
    fun onTopicListShown() = event("on_topic_list_shown")
    fun trackTopicPageView() = event("track_topic_page_view")
    fun trackJoinClick(p0: String?) = event("track_join_click", p0)
    /**
     * Call price events carry no values; voice and video differ only by name.
     */
    fun trackCallPricePageShow() = event("track_call_price_page_show")
    fun trackVoicePriceClick() = event("track_voice_price_click")
    fun trackVideoPriceClick() = event("track_video_price_click")
    fun trackVoicePriceConfirm() = event("track_voice_price_confirm")
    fun trackVideoPriceConfirm() = event("track_video_price_confirm")
    fun trackVoicePriceUpdated() = event("track_voice_price_updated")
    fun trackVideoPriceUpdated() = event("track_video_price_updated")
}
