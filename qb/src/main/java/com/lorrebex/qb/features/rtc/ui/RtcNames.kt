/*
 * Most functions here forward straight to one member, so the call screens keep their own names for
 * them. A few add behaviour: the wallet's balance is mapped once into a shared Float LiveData, and
 * blocking saves locally before a background server call. The text input opens the keyboard
 * through its host activity, and the dialog's message colour is applied when the dialog shows.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.utils.KeyboardListener
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.beauty.control.FaceBeautyControlView
import com.lorrebex.qb.R
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.RtcTextChatInputView
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.util.PendantHelper
import com.lorrebex.qb.widget.GiftShowView
import com.lorrebex.qb.widget.SvgaView
import dialog.ConfirmDialog
import gift.Gift
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.Locale

// The app's managers and views under the names the call screens use.

fun AnalyticsManager.trackDiamondClick() = event("track_diamond_click")
/**
 * Each reporter sends its fixed event name and then its arguments, in the order written, to
 * event(); null arguments go along as given.
 */
fun AnalyticsManager.trackGiftEntry(type: String?) = event("track_gift_entry", type)
fun AnalyticsManager.reportFloatClick(type: String?) = event("report_float_click", type)
fun AnalyticsManager.reportCallAction(action: String?, type: String?) = event("report_call_action", action, type)
fun AnalyticsManager.reportHangUp(_isFemale: String?, _type: String?, peerId: String?) = event("report_hang_up", _isFemale, _type, peerId)
fun AnalyticsManager.reportSpeedCallHangUp() = event("report_speed_call_hang_up")
fun AnalyticsManager.reportShortCall() = event("report_short_call")
fun AnalyticsManager.reportSpeedCallEnd(isFemale: String?, peerId: String?) = event("report_speed_call_end", isFemale, peerId)
fun AnalyticsManager.reportSwitchCamera(type: String?) = event("report_switch_camera", type)
fun AnalyticsManager.reportRechargeTipShow() = event("report_recharge_tip_show")
fun AnalyticsManager.reportEndPageShow(from: String?) = event("report_end_page_show", from)
fun AnalyticsManager.reportFollow(p0: String?, p1: String?, p2: String?, p3: String?) = event("report_follow", p0, p1, p2, p3)
fun AnalyticsManager.reportChatClick() = event("report_end_chat_click")
fun AnalyticsManager.reportChatAction(from: String?, action: String?) = event("report_chat_action", from, action)
fun AnalyticsManager.reportFindClick() = event("report_find_click")
fun AnalyticsManager.reportFindSource(from: String?) = event("report_find_source", from)
fun AnalyticsManager.trackFloatClick(buttonId: String?) = event("track_float_click", buttonId)
fun AnalyticsManager.trackCallStatus(roleId: String?, callId: String?) = event("track_call_status", roleId, callId)
fun AnalyticsManager.trackCallEnd(roleId: String?, buttonId: String?, senderId: String?) = event("track_call_end", roleId, buttonId, senderId)

/**
 * The wallet's own gem LiveData, so observers of either one see the same values.
 */
fun WalletManager.balanceData(): LiveData<Long> = gemsNumberLiveData
/**
 * A one-time read; screens that must follow changes observe balanceData instead.
 */
fun WalletManager.balance(): Long = gemCount
/**
 * lazy builds one mapped LiveData for the whole process on first use. The map only follows its
 * source while it has active observers, and turns 120 into 120.0f.
 */
private val diamonds: LiveData<Float> by lazy { Transformations.map(WalletManager.gemsNumberLiveData) { it.toFloat() } }
fun WalletManager.diamondLiveData(): LiveData<Float> = diamonds

/** The signed-in user, as the gift list shows the sender of one's own gifts. */
fun LoginUserManager.currentUser(): LoginUserManager = this
/** Hosts are the women who answer paid calls; agents carry the "agency hosts" tag. */
fun LoginUserManager.isHost(): Boolean = gender == 1
fun LoginUserManager.isAgent(): Boolean = hasAgencyHostTag

/**
 * Each call looks the gift up again by id.
 */
fun GiftRepository.price(giftId: Int): Int = getGift(giftId).price
fun GiftRepository.gift(giftId: Int): Gift = getGift(giftId)
/** A gift with an animation plays on the full-screen overlay. */
fun GiftRepository.hasEffect(giftId: Int): Boolean = getGift(giftId).isAnim()
/**
 * Any animated gift counts as looping.
 */
fun Gift.isLoopAnimation(): Boolean = isAnim()

/**
 * No conversion rate applies: 30 coins show as 30.0.
 */
fun ChatConfigManager.toDisplayPrice(coins: Int): Float = coins.toFloat()
/** The peer's call settings come with the call (its price a minute, RtcPeer.callPrice); nothing more is loaded. */
suspend fun ChatConfigManager.loadPeerConfig(uid: Int) = Unit

fun GiftShowView.getAnim(): SvgaView = anim
/**
 * The last flag is inverted: one's own gift passes false and the peer's gift passes true.
 */
fun GiftShowView.show(price: Float, count: Int, giftId: Int, isMine: Boolean) = bindGift(price, count, giftId, !isMine)
fun SvgaView.playRaw(resId: Int) = playResource(resId)

fun ConfirmDialog.setTitleText(text: String) = setTitle(text)
fun ConfirmDialog.setMessageText(text: String) = setContent(text)
/**
 * Each time the dialog shows, this colours the view with android.R.id.message, if there is one. It
 * takes the dialog's only show listener, so any listener set before is replaced.
 */
fun ConfirmDialog.setMessageColor(color: Int) = setOnShowListener { findViewById<android.widget.TextView>(android.R.id.message)?.setTextColor(color) }

fun AppLogger.d(tag: Any, message: String) = log(tag, message)
fun PendantHelper.parse(pendant: String?): String? = getPendant(pendant)
fun FaceBeautyControlView.bindDataFactory(config: beauty.BeautyConfig) = bindData(config)
/**
 * The language code of the default Locale, such as "en", not a full tag.
 */
fun ScreenUtils.systemLanguage(): String = Locale.getDefault().language

/** Opens the in-call text input with the keyboard up. */
fun RtcTextChatInputView.showKeyboard() {
    // The view is made visible before the keyboard is requested. Its context must be a
    // BaseActivity, or the cast fails.
    visibility = android.view.View.VISIBLE
    (context as BaseActivity<*>).showKeyboard(findViewById<EditText>(R.id.et_input))
}

/** Follows the soft keyboard over the screen: [listener] gets whether it shows and its height. */
fun BaseActivity<*>.setKeyboardListener(listener: KeyboardListener) {
    listener.attach(window.decorView)
}

/**
 * Reads only the local record, so it reflects setBlocked at once.
 */
fun BlockDataSource.isBlocked(uid: String): Boolean = getRecord(uid).isBlocked()
/** Whom the user is blocked by is not told to the app (the server refuses their actions instead). */
fun BlockDataSource.isBlockedBy(uid: String): Boolean = false
fun BlockDataSource.setBlocked(uid: Int, blocked: Boolean) {
    // Saving first makes isBlocked true before the server answers. The id is turned into its
    // string form, 42 as "42", which matches isBlocked's key.
    save(BlockDataSource.Record(uid.toString(), blocked))
    // Launched in the app-wide scope, so the request goes on after the calling screen closes; its
    // result does not change the saved record.
    AppDispatchers.scope().launch { setBlock(uid, blocked) }
}

/**
 * The object itself, for callers written against an instance.
 */
val ActionGuard.instance get() = this
/** A repeated tap: the action is dropped. */
fun ActionGuard.checkAllowed(): Boolean = isBlocked()

/** Opens the chat with [uid], then runs [onStarted]. */
fun ChatStarter.startChat(activity: android.app.Activity, uid: String, source: String, fromCall: Boolean, onStarted: () -> Unit) {
    openChat(activity, uid, source)
    // Runs as soon as openChat returns, without waiting for the chat screen to appear.
    onStarted()
}

fun HomeActivity.Launcher.start(context: Context, data: Bundle) = startWithData(context, data)
