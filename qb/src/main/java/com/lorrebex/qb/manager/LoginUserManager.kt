/*
 * Keeps the signed-in user's account, profile, settings and decoration values in key-value
 * preferences, with a few in-memory lists and LiveData holders beside them. handleUserInfo copies
 * a server UserInfo into those preferences. initUserInfo fetches that UserInfo, and
 * observeUserFlows runs it on the IO dispatcher. afterAgreeInner restores the photo and tag lists
 * from their JSON caches, and clearUserInfo resets the identity on sign-out. A kick-off event is
 * held in a shared field until showKickedOffline either drops it or shows a non-cancellable dialog
 * once. Several private classes map a network exception to an ApiResult code and pass the failure
 * to AppDispatchers.handleError.
 */
package com.lorrebex.qb.manager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.libs.net.AgreementDetail
import com.lorrebex.libs.net.AgreementItem
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppConfig
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.SessionInfo
import com.lorrebex.libs.net.UploadReporter
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.libs.net.UserPhoto
import com.lorrebex.libs.net.collectPhotos
import com.lorrebex.libs.utils.BaseUserManager
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.MmkvPref
import com.lorrebex.libs.utils.StatisticsManager
import com.lorrebex.libs.utils.TimeUtil
import com.lorrebex.qb.R
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.features.login.SmsVCodeActivity
import com.lorrebex.qb.features.register.RegisterActivity
import com.lorrebex.qb.features.rtc.RtcManager
import com.lorrebex.qb.util.ChatUiUpdater
import com.lorrebex.rtm.RtmManager
import dialog.ConfirmDialog
import events.KickOffEvent
import events.UserUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLogger2
import retrofit2.HttpException
import tracker.ActivityTracker
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.net.LocationRequest
import com.lorrebex.libs.net.ProfileUpdateBody
import com.lorrebex.libs.net.ProfileUpdateRequest
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.LocationUtil
import com.lorrebex.qb.database.UserDatabase
import com.lorrebex.qb.features.home.HomeActivity
import kotlinx.coroutines.flow.Flow

/**
 * App登录用户管理
 */
object LoginUserManager : BaseUserManager() {

    var translateSwitch by MmkvPref.pref("oijognwkrnksajd", false) // 翻译开关 false关闭  true开启
    /**
     * The account id, both tokens, the Firebase token and userId use globalPref, while the profile
     * and settings values use pref. onLogin writes the global ones before it calls switchUser with
     * the new userId.
     */
    var accountId: String by MmkvPref.globalPref("ItZdpcEhroSFcE63", "")
    /**
     * This has the same storage key as token further down, so both names read and write one stored
     * string. When clearUserInfo empties token, this value is emptied as well.
     */
    var accountToken: String by MmkvPref.globalPref("U7mCuIj7p0mjlToN", "")
    var firebaseToken: String by MmkvPref.globalPref("RklSRUJBU0VfVE9LRU4", "")
    var userId by MmkvPref.globalPref("MC8Se7QqMADHx6l6", 0)
    var nickName: String? by MmkvPref.pref("POJaQUO87BRrIUVx", "")
    var gender by MmkvPref.pref("EV2rx4rAaNQxVfgI", 0)
        private set
    var currentSession: AppConfig? = null
    var birthday by MmkvPref.pref("oohgqCNaEmmewzzR", 0L)
    var age by MmkvPref.pref("GtRp7ETxL6IrNGbW", 18)
    var interests by MmkvPref.pref("QFjw5NK9Tv1dnVVx", "")
    var character by MmkvPref.pref("hLpevsGWqidpt0BZ", "")
    var weight by MmkvPref.pref("iV41ryay4ESaNsRh", 50)
    var height by MmkvPref.pref("lh7iKUrUmLZiuVFv", 170)
        private set
    var introduction by MmkvPref.pref("0qLU01ZLNBmiftOW", "")
    var constellation by MmkvPref.pref("p8r1ReieZdJy8UiJ", 0)
    var school by MmkvPref.pref("uy8BYmHSy0wWvker", "")
    var facadesPath by MmkvPref.pref("sgNpoRHxeukOXpzW", "")
    var faceCache by MmkvPref.pref("EC1ogKYHnCxln0NR", "")
    var voice: String by MmkvPref.pref("EZp5tkDF8OpI0bvT", "")

    var inviteCode by MmkvPref.pref("bmIIzEJjLarSueVp", "")
        private set

    var authState by MmkvPref.pref("TPDgR7l0bS6Tpiaf", 0) // 认证状态
    val authState2: Int get() = authState
    @get:JvmName("genderValue2")
    val gender2: Int get() = gender
    var authPhoto by MmkvPref.pref("w8vtGKxUNqzHRd8s", "") // 上传认证照片

    var registerTime by MmkvPref.pref("xzpvJzxnf5gQxFrv", 0L)
    /**
     * Filled by handleUserInfo in sorted order and by afterAgreeInner from the faceCache JSON.
     * Both clear it and refill it in place, so any holder of this reference sees the new contents.
     */
    var photoList: ArrayList<UserPhoto> = ArrayList() //用户照片集合
    var country by MmkvPref.pref("KP5LkPvNrOHL8oBx", "")
        private set
    var ipCountry: String by MmkvPref.pref("Es9DgpO3haD7I0Cj", "")
    /**
     * handleUserInfo clears this and refills it in place from the info's agree list, and
     * buildUserInfo passes this same list back out.
     */
    var userMessageList: ArrayList<AgreementItem> = ArrayList()

    var identityCode by MmkvPref.pref("qItCIZoJCelFD12p", "") // 认证码

    var showServiceAccount by MmkvPref.pref("FPDkhls32wGC6m1Q", false)
    var showBusinessPromotion by MmkvPref.pref("HGaTAE2cg9QpKegf", false)
    var isDeleteServiceAccount by MmkvPref.pref("iMO32Qz68cGHrZEd", false)
    var isDeleteBusinessPromotion by MmkvPref.pref("usqB5K8oz8psADnO", false)

    var messageTimes by MmkvPref.pref("02rWtPCyOid0FNUa", 0)//男性发送消息次数

    // 按用户区分存储
    var femaleUserMessageTimes by MmkvPref.pref("v0aaEKe3CdWy1Upi_" + userId, 0)//女性发送消息次数

    var messageUsers: String by MmkvPref.pref("UyQ3bswyti7Kw60Y", "")

    var todayMoodCache: String by MmkvPref.pref("FHrM96qsTZ4rW5Ke", "")

    /**
     * Every assignment also writes todayMoodCache and posts to themeLiveData. postValue lets
     * handleUserInfo set it from a background thread, and observers receive the value later on the
     * main thread. currentMood reads the cache, not this field.
     */
    var themeName: String = "lively"
        set(value) {
            field = value
            todayMoodCache = value
            themeLiveData.postValue(value)
        }
    var themeLiveData = MutableLiveData<String>()

    var messageTipTimes: Int by MmkvPref.pref("gevz7c0vaXbrfTCy", 0)

    var level by MmkvPref.pref("m6ITzAp0LNJfC3eP", 0) //等级

    var pendant: String? by MmkvPref.pref("nEOKQaTh4iI0WKYa", "") //头像挂件
    var card: String? by MmkvPref.pref("DKirT8EzLTHICH89", "") //展示卡
    var car: String? by MmkvPref.pref("YhnM2NOdUKjpSEji", "") //入场座驾
    var bubble: String? by MmkvPref.pref("ayBbdp8yNoZrl8ww", "") //气泡

    var subscribeTime by MmkvPref.pref("SfDAIgQiUIXKxba7", 0L)//订阅时间

    var subscriptionWay by MmkvPref.pref("bMCleDAsiLuTy1vL", 0)//订阅方式

    var showAge by MmkvPref.pref("U0hPV19BR0U", true) //是否显示年龄
    var voiceCallOpen by MmkvPref.pref("MHgeVQc0mEoQvTkD", false)//是否开启语音接听
    var videoCallOpen by MmkvPref.pref("ZbmwgQGZOn1lK1L3", false)//是否开启视频接听
    var videoCover: String by MmkvPref.pref("RPLo4a4OLuvRQ4I3", "")//视频封面
    var videoCoverStatus by MmkvPref.pref("qJo49EVnH0kSZJbM", 0)//审核状态
    var whunit: String by MmkvPref.pref("xj5c1llGhXLauHoB", "cm/kg") //公米单位
    var sp_subscribeExpireTime by MmkvPref.pref("97gFzp4uTdRhpa0D", 0L)//订阅到期时间

    var realVip by MmkvPref.pref("KS8rURadHUdXukJx", 0) //真是订阅类型
    var realGoldIdentity by MmkvPref.pref("E76pSkkfg9EgCkIc", true) //默认当前身份 true=真实身份 false=测试身份

    var isTestVip by MmkvPref.pref("YNzmqNtJ2FuB6hhl", false)//是否是测试vip
    var testVipType by MmkvPref.pref("Z420zwOQtnI3wSI0", 0)//测试vip类型

    var appConfig: AppConfig? = null

    var isPresident by MmkvPref.pref("C4xHDhggpFmpvpDa", false)//是否为总监

    val flagLiveData = MutableLiveData<Boolean>()

    var phone: String by MmkvPref.pref("b50UX44hhKSFQ281", "") //注册手机号
    var email: String by MmkvPref.pref("vB8L4yRS47yWkY9w", "") //注册邮箱
    var pushEnable by MmkvPref.pref("brwuePkZ8awKGe4P", true) //是否允许接收消息推送

    var pushOptions: String by MmkvPref.pref("1MsLKxFuTXKVV35I", "") //允许接收消息推送的选项

    var inAppPush by MmkvPref.pref("dXNlcl9pbl9hcHBfcHVzaA", true)
    var cupidSwitch by MmkvPref.pref("4z1LuiQRkNBH0xKR", true) //丘比特开关(true=开启 false=关闭)
    var sameGenderChat by MmkvPref.pref("VVNFUl9TQU1FX0dFTkRFUl9DSEFU", true) //是否开启同性聊天(false=关闭同性聊天 true=开启同性聊天)

    var priceMeetStarVideo by MmkvPref.pref("NVv1IucwngzFBRsg", 0f) //meet a star视频价格
    var priceMeetStarAudio by MmkvPref.pref("MazrywSNcVHxxKrZ", 0f) //meet a star语音价格

    var isStarTest by MmkvPref.pref("tmbeXMUTudtPRqKZ", false) //用户接听收费开关-用户是否是客服小姐姐(false=不是 true=是)
    var isStar by MmkvPref.pref("tUOCOVFfNBYNEfwi", false) //用户接听收费开关-用户是否允许雇佣接听收费(false=不允许 true=允许)
    var wdl by MmkvPref.pref("nZJef4s39FwfVNOW", false) //是否不再上报推广归因数据
    var pp by MmkvPref.pref("4BkmliseyAAWRh4i", false)
    var pg by MmkvPref.pref("DPFg6Paa43K4oBiu", false) //true = 展示会员按月按天三角形图片；false = 不展示三角形图片直接展示文字

    /**
     * Filled from tagCache in afterAgreeInner; hasAgencyHostTag and tagList read it.
     */
    var agreementDetails: ArrayList<AgreementDetail> = ArrayList() //用户标签集合

    var tagCache: String by MmkvPref.pref("KvjSF0YNfYLsWNP5", "") //用户标签集合

    val tagListLiveData = MutableLiveData<ArrayList<AgreementDetail>>()

    /**
     * This uses the same key as accountToken, so the two properties are one stored value under two
     * names.
     */
    var token: String by MmkvPref.globalPref("U7mCuIj7p0mjlToN", "") //用户Token
    var refreshToken: String by MmkvPref.globalPref("Em7SgDeHP9Kcqapg", "") //RefreshToken

    var sessionLiveData = MutableLiveData<SessionInfo>()

    @JvmName("sessionLiveDataOf")
    fun getSessionLiveData(): MutableLiveData<SessionInfo> = sessionLiveData

    var isFirstUpload19 by MmkvPref.pref("PM9sEY6D6bsTgkT1", true)

    /**
     * Holds the latest kick-off event until a dialog shows it or it is dropped.
     * handleKickedOffline reads its code, and both dialog paths set it back to null.
     */
    private var kickedOfflineEvent: KickOffEvent? = null

    /**
     * Calls handleKickedOffline for the activity it receives. showKickedOffline and
     * onKickedDialogShown remove it from ActivityTracker.currentActivity() once the event has been
     * dealt with.
     */
    internal val kickedOfflineEventObserver = Observer<Activity> { activity ->
        handleKickedOffline(activity)
    }

    init {
        // Observes bus channel 22 with this object as the lifecycle owner and passes each
        // KickOffEvent to KickOffListener.
        EventBus.event<KickOffEvent>(22).observe(this) { event: KickOffEvent -> KickOffListener(event) }
    }

    /**
     * Needs both a nonzero userId and a non-empty accountId. clearUserInfo setting userId to 0 is
     * enough to make this false.
     */
    val isLoggedIn: Boolean get() = userId != 0 && accountId.isNotEmpty()

    val isPp: Boolean
        get() = pp

    val subscribeExpireTime: Long get() = sp_subscribeExpireTime
    val vipType: Int get() = realVip
    val currentMood: String get() = todayMoodCache
    /**
     * Gender plus one, as a string: a stored gender of 0 gives "1" and 1 gives "2". reportUserType
     * exposes the same value.
     */
    val genderValue: String get() = (gender + 1).toString()

    val isVipTier: Boolean get() = realVip > 0
    /**
     * True only when realVip is positive and subscriptionWay is 0. For example, realVip 2 with
     * subscriptionWay 1 gives false.
     */
    val isUnpaidVip: Boolean get() = isVipTier && subscriptionWay == 0

    /** 是否是经纪号：标签列表中是否包含 id="agency hosts" 的标签 */
    val hasAgencyHostTag: Boolean
        get() = agreementDetails.any { it.id == "agency hosts" }

    /**
     * 判断推送选项是否包含指定选项
     */
    fun hasPushOption(opts: String): Boolean = pushOptions.contains(opts)

    fun getGender2(): Int = gender

    fun analyticsUserId(): String = userId.toString()

    @JvmName("isVipTierNow")
    fun isVipTier(): Boolean = isVipTier

    // the worn decorations and the avatar, under the names the decoration screens read
    val pendant2: String? get() = pendant
    val card2: String? get() = card
    val car2: String? get() = car
    val bubble2: String? get() = bubble
    val facadesPath2: String get() = facadesPath

    @JvmName("facadesPathOf")
    fun getFacadesPath2(): String = facadesPath

    @JvmName("pendantOf")
    fun getPendant2(): String? = pendant

    fun getLevel2(): Int = level

    @JvmName("updateLevel")
    fun setLevel(value: Int) {
        level = value
    }

    /** The user's type as the screens branch on it: the gender (0 male, 1 female). */
    fun currentUserId(): Int = userId
    fun getUserId2(): Int = userId

    /** 1 for a VIP member, else 0. */
    val memberType: Int get() = if (isVipTier) 1 else 0

    /** Messages a man sent today (the chat counts them against the day's limit). */
    var dailySendCount by MmkvPref.pref("daily_send_count", 0)

    /** The user's kind as the statistics report it ([genderValue]). */
    val reportUserType: String get() = genderValue
    val isStar2: Boolean get() = isStar
    fun isVip(): Boolean = isVipTier
    fun getUserType(): Int = gender
    /**
     * Returns this object itself, for callers that reach it through an instance property.
     */
    val instance get() = this

    fun userId(): Int = userId
    fun getGenderDisplay(): String = gender.toString()

    // the settings screen's names of the stored values
    fun getPhone2(): String = phone
    fun getWhunit2(): String = whunit
    fun getPushEnable2(): Boolean = pushEnable
    fun getInAppPush2(): Boolean = inAppPush
    fun getVoiceCallOpen2(): Boolean = voiceCallOpen
    fun getVideoCallOpen2(): Boolean = videoCallOpen
    fun getSameGenderChat2(): Boolean = sameGenderChat
    fun getCupidSwitch2(): Boolean = cupidSwitch
    fun getInviteCode2(): String = inviteCode

    fun updateEmail(address: String) {
        email = address
    }

    /** Keeps the push options ("0,2,...": the kinds of push the user wants) and sends them to the server. */
    fun setPushSettings(options: String) {
        // The value is stored locally before the request, so the new choice applies at once.
        // runCatching swallows any failure of the upload, and the local value is kept either way.
        pushOptions = options
        AppDispatchers.scope().launch {
            runCatching { ApiClient.service.updateProfile(ProfileUpdateRequest(ProfileUpdateBody(pushOptions = options))) }
        }
    }

    /** 注册是否在24小时内 */
    fun isRegisteredWithinDay(now: Long = TimeUtil.now()): Boolean {
        // The stored value may be in seconds or milliseconds; normalizeTimestamp multiplies by
        // 1000 any value from 1 up to 10_000_000_000. So 5_000 becomes 5_000_000, while
        // 20_000_000_000 stays as it is. A zero or negative time returns false.
        val reg = normalizeTimestamp(registerTime)
        if (reg <= 0) return false
        // 86_400_000 ms is 24 hours. A gap of 3_600_000 ms (one hour) returns true, and a gap of
        // 90_000_000 ms returns false.
        return now - reg < 86_400_000L
    }

    // 秒级时间戳转换为毫秒
    fun normalizeTimestamp(time: Long): Long = if (time in 1L until 10000000000L) time * 1000L else time

    fun updateRegisterTime(time: Long = TimeUtil.now()) {
        registerTime = time
    }

    /**
     * 主播或经纪号返回设置的视频价格，否则返回 0
     */
    fun getEffectiveVideoPrice(): Float {
        // Users who are neither isStar nor carry the agency tag get 0. Hosts get the stored price,
        // which may itself be 0. For example, isStar true with a price of 30f returns 30f.
        return if (!isStar && !hasAgencyHostTag) {
            0f
        } else {
            if (priceMeetStarVideo == 0f) {
                0f
            } else {
                priceMeetStarVideo
            }
        }
    }

    /**
     * Same rule as the video price, applied to priceMeetStarAudio.
     */
    fun getEffectiveAudioPrice(): Float {
        return if (!isStar && !hasAgencyHostTag) {
            0f
        } else {
            if (priceMeetStarAudio == 0f) {
                0f
            } else {
                priceMeetStarAudio
            }
        }
    }

    // 由本地缓存组装用户信息
    fun buildUserInfo(): UserInfo = UserInfo(
        nickName,
        gender,
        school,
        introduction,
        age,
        weight,
        height,
        whunit,
        constellation,
        0,
        0,
        interests,
        character,
        photoList,
        birthday,
        voice,
        0,
        "",
        authState,
        authPhoto,
        voiceCallOpen,
        videoCallOpen,
        userMessageList,
        if (showAge) 1 else 0,
        vipType,
        currentMood,
        level,
        pendant,
        card,
        car,
        bubble,
        identityCode = identityCode,
        realGoldIdentity = realGoldIdentity,
        videoCover = videoCover,
        videoCoverStatus = videoCoverStatus,
        startTime = 0L,
        callType = 1
    ).apply {
        // uid is set after construction from the stored userId. The fixed 0, "", 0L and 1
        // arguments are passed through exactly as written.
        uid = userId.toString()
    }

    // type: 0 挂件 1 展示卡 2 座驾 3 气泡
    fun dispatchVerifyCode(type: Int, code: String) {
        // Types 0 to 3 each store the code in one decoration slot; for example, type 2 writes car.
        // Any other type changes nothing, but the update event below is still posted.
        when (type) {
            0 -> pendant = code
            1 -> card = code
            2 -> car = code
            3 -> bubble = code
        }
        // Posted on channel 12 only after the new value is stored, so listeners that refresh
        // decorations read the updated preference.
        EventBus.post(12, UserUpdateEvent(refreshDecoration = true))
    }

    /** Stores a new sign-in and moves the preferences to that user's scope. */
    fun onLogin(info: com.lorrebex.libs.net.LoginInfo) {
        // userId must be written before switchUser, because switchUser is given the userId that
        // was just stored.
        userId = info.userId
        accountId = info.accountId
        token = info.token
        refreshToken = info.refreshToken
        com.lorrebex.libs.utils.PrefBoolean.switchUser(userId)
    }

    /** The kick-off waiting for its dialog (KickOffListener). */
    var pendingDialog: KickOffEvent?
        get() = kickedOfflineEvent
        set(value) {
            kickedOfflineEvent = value
        }

    /** The user's tags (the after-login load fills them). */
    val tagList: ArrayList<AgreementDetail> get() = agreementDetails

    val showAge2: Boolean get() = showAge

    fun getRefreshToken2(): String = refreshToken

    fun getCountry2(): String = country

    /** The after-login info load: the account's registration time and country. */
    fun handleUserInfoStatic(info: CallInfo) {
        // registerTime is taken only when it is positive, and it is normalized to milliseconds
        // first. A null country2 keeps the stored country.
        info.registerTime.takeIf { it > 0L }?.let { registerTime = normalizeTimestamp(it) }
        info.country2?.let { country = it }
    }

    /** Applies the server's age flag (handleShowAgeCoroutine). */
    fun handleShowAgeStatic(info: CallInfo) {
        // Launched without waiting, so the caller returns before handleShowAgeCoroutine runs.
        AppDispatchers.scope().launch { handleShowAgeCoroutine(info) }
    }

    fun updateFirebaseToken(token: String) {
        // The token is stored at once. The upload happens only if isLoggedIn holds when the
        // coroutine runs, so a token received while signed out is kept locally and not sent.
        firebaseToken = token
        AppDispatchers.scope().launch {
            AppLogger2.log(LoginUserManager, "updateFirebaseToken", "updated")
            if (isLoggedIn) UploadFirebaseToken().uploadFirebaseToken()
        }
    }

    fun handleKickedOffline(activity: Activity?) {
        AppLogger2.log(
            this,
            "onKickedOffline",
            "5"
        )
        // A null or destroyed activity returns before any dialog. kickedOfflineEvent stays set and
        // the observer is not removed, so a later activity can still show the event.
        if (activity == null) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        AppLogger2.log(this, "onKickedOffline", "6:$userId")

        val event = kickedOfflineEvent
        // With no pending event, the code falls back to 0 and the dialog text ends in ":0".
        val code = event?.code ?: 0
        showKickedOffline(activity, code)
    }

    fun onKickedDialogShown(di: DialogInterface) {
        AppLogger2.log(
            this,
            "onKickedOffline",
            "7"
        )
        // Runs as the dialog appears. It clears the event and removes the observer, so the next
        // activity does not show the dialog again.
        kickedOfflineEvent = null
        ActivityTracker.currentActivity().removeObserver(kickedOfflineEventObserver)
    }

    fun showKickedOffline(activity: Activity, code: Int) {
        // This local check shadows the property and tests only userId, not accountId.
        val isLoggedIn = userId != 0
        // When signed out, or on the SMS code, registration or leading login screen, the event is
        // dropped and observing stops without a dialog.
        if (!isLoggedIn || activity is SmsVCodeActivity || activity is RegisterActivity || activity is LeadingLoginActivity) {
            kickedOfflineEvent = null
            ActivityTracker.currentActivity().removeObserver(kickedOfflineEventObserver)
        } else {
            ConfirmDialog(activity).apply {
                // The text is the kicked_offline string, a colon and the code. For example, code 3
                // gives the string followed by ":3".
                setContent(activity.getString(R.string.kicked_offline) + ":" + code)
                setPositiveButton(R.string.ok, onClick = {
                    activity.startActivity(Intent(activity, LeadingLoginActivity::class.java))
                })
                // Back and outside taps cannot close the dialog; only the OK button, which opens
                // LeadingLoginActivity, dismisses it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnShowListener { di: DialogInterface ->
                    onKickedDialogShown(di)
                }
            }.show()
        }
    }

    suspend fun handleShowAge(info: UserInfo) {
        coroutineScope {
            // showAge becomes true only when info.showAge is exactly 1; any other value, 0
            // included, makes it false.
            showAge = info.showAge == 1
        }
        // Registers an observer on channel 20 with this object as owner. Each emission applies
        // this same info again through handleUserInfo.
        EventBus.event<Any?>(20).observe(this) { _: Any? ->
            handleUserInfo(info)
        }
    }

    fun handleUserInfo(info: UserInfo) {
        AppLogger2.log(
            this,
            "handleUserInfo",
            "handleUserInfo1->$nickName ${MmkvPref.mmkv().mmapID()} ${MmkvPref.globalMmkv().mmapID()}"
        )
        nickName = info.nickName
        gender = info.gender
        // Photos are sorted in ascending order of their sort field, so sort values 3, 1, 2 become
        // 1, 2, 3. The first photo's URL becomes facadesPath.
        val list = ArrayList(collectPhotos(info))
        list.sortWith { first, second -> first.sort - second.sort }
        photoList.clear()
        photoList.addAll(list)
        // afterAgreeInner reads this JSON back to rebuild photoList.
        faceCache = GsonHolder.gson.toJson(photoList)
        // An empty photo list stores "" as the avatar path.
        facadesPath = list.firstOrNull()?.url ?: ""
        // A null age is stored as 0, not the preference default of 18.
        age = info.age ?: 0
        constellation = info.constellation
        height = info.height
        weight = info.weight
        whunit = info.whunit
        introduction = info.introduction ?: ""
        school = info.school ?: ""
        voice = info.voice ?: ""
        voiceCallOpen = info.voiceCallOpen
        videoCallOpen = info.videoCallOpen
        authState = info.authState
        character = info.character ?: ""
        interests = info.interests ?: ""
        userMessageList.clear()
        userMessageList.addAll(info.agree ?: emptyList())
        realVip = info.realVip
        // Assigning themeName also updates todayMoodCache and themeLiveData through its setter.
        themeName = info.mood
        level = info.level
        pendant = info.pendant ?: ""
        car = info.car
        card = info.card
        bubble = info.bubble
        videoCover = info.videoCover ?: ""
        videoCoverStatus = info.videoCoverStatus
        country = info.country ?: ""
        identityCode = info.identityCode
        realGoldIdentity = info.realGoldIdentity
        birthday = info.birthday
        inviteCode = info.inviteCode ?: ""
        authPhoto = info.authPhoto ?: ""
        ipCountry = info.ipCountry ?: ""
        // The registration time is kept only when positive, and it is normalized to milliseconds
        // like in handleUserInfoStatic.
        info.registerTime?.takeIf { it > 0L }?.let {
            registerTime = normalizeTimestamp(it)
        }
        // When the info has no switches object, all three flags become false.
        wdl = info.switches?.wdl ?: false
        pp = info.switches?.pp ?: false
        pg = info.switches?.pg ?: false
        // RtmManager is updated only after the local fields are written, so it receives the new
        // name, avatar path and gender.
        RtmManager.updateUserInfo(userId.toString(), nickName, facadesPath, gender)
        // The flag is cleared before the upload, so UploadReporter.upload(1, ...) runs once for
        // this stored flag.
        if (isFirstUpload19) {
            isFirstUpload19 = false
            UploadReporter.upload(1, 0L, true)
        }
    }

    suspend fun initUserInfo(): Boolean {
        val result: ApiResult<UserInfo> = try {
            // Requests the profile of the stored userId.
            val response = ApiClient.service.getUserInfo(IdRequest(userId.toString()))
            if (!response.isSuccess) {
                // A non-success response is thrown so it goes through the same catch mapping as
                // transport errors.
                throw ApiException(response.code, response.message)
            }
            response
        } catch (e: Exception) {
            ApiResult<UserInfo>().apply {
                exception = e
                // The server code is kept, HTTP 400 becomes -100 and other HTTP statuses -200, SSL
                // -300, I/O -200, JsonParseException -400 and anything else -500. The SSL branch
                // must stay ahead of IOException, because SSLHandshakeException is an IOException.
                when (e) {
                    is ApiException -> {
                        code = e.code
                        message = e.msg
                    }
                    is HttpException -> {
                        code = if (e.code() == 400) -100 else -200
                        val body = e.response()?.errorBody()?.string()
                        if (body != null) {
                            message = body
                            // The error body is parsed into a UserInfo on a best-effort basis; a
                            // parse failure leaves data null.
                            data = try {
                                GsonHolder.gson.fromJson(body, UserInfo::class.java)
                            } catch (ex: Exception) {
                                null
                            }
                        }
                    }
                    is SSLHandshakeException -> code = -300
                    is SocketTimeoutException, is UnknownHostException, is IOException -> code = -200
                    is JsonParseException -> code = -400
                    else -> code = -500
                }
            }
        }
        if (!result.isSuccess) {
            // Failures go to handleError with false as the second argument.
            AppDispatchers.handleError(result, false)
        }
        // Returns true only on success with a non-null body, which is then applied through
        // handleUserInfo.
        if (result.isSuccess && result.data != null) {
            handleUserInfo(result.data!!)
            return true
        }
        return false
    }

    override suspend fun checkMessageQuota(type: Int): Boolean = coroutineScope {
        // Always returns false, whatever the type.
        false
    }

    override suspend fun afterAgreeInner() {
        // The base class step runs first; the analytics comparison then runs inside
        // StatisticsManager.safeRun.
        super.afterAgreeInner()
        StatisticsManager.safeRun(StatisticsManager) {
            AnalyticsManager.compare()
        }

        // 加载照片集合数据
        if (faceCache.isNotEmpty()) {
            // The TypeToken keeps the generic List type so Gson can read the JSON written by
            // handleUserInfo.
            val type = object : TypeToken<List<UserPhoto>>() {}.type
            val datas = GsonHolder.gson.fromJson<List<UserPhoto>>(faceCache, type)
            photoList.clear()
            photoList.addAll(datas)
        }

        // 加载标签集合数据
        if (tagCache.isNotEmpty()) {
            // tagCache holds the same JSON list form for tags, read here with its own TypeToken.
            val type = object : TypeToken<List<AgreementDetail>>() {}.type
            val datas = GsonHolder.gson.fromJson<List<AgreementDetail>>(tagCache, type)
            agreementDetails.clear()
            agreementDetails.addAll(datas)
            // This uses setValue, so this method has to run on the main thread.
            tagListLiveData.value = (agreementDetails)
        }
    }

    override fun clearUserInfo() {
        super.clearUserInfo()
        // Setting userId to 0 is enough to make isLoggedIn false. Emptying token also empties
        // accountToken, because both use the same key.
        userId = 0
        token = ""
        refreshToken = ""
        // the next user opens their own database
        UserDatabase.close()
        // appConfig is dropped so the next sign-in starts without the old configuration.
        appConfig = null
        AppLogger2.log(
            this,
            "handleUserInfo",
            "handleUserInfo3->$nickName ${MmkvPref.mmkv()} ${MmkvPref.globalMmkv()}"
        )
        // Logs the caller's stack trace so each place that clears the user can be traced.
        AppLogger2.log(this, "handleUserInfo", "handleUserInfo3->" + Exception().stackTraceToString())
        // Also uses setValue, so clearUserInfo has to be called on the main thread.
        tagListLiveData.value = (ArrayList(0))
        ChatUiUpdater.clear()
        RtcManager.reset()
    }

    /** 启动用户信息流 */
    fun observeUserFlows() {
        val scope = AppDispatchers.scope()
        // A cold flow that emits the one Boolean from initUserInfo. flowOn makes the request run
        // on the IO dispatcher.
        flow { emit(initUserInfo()) }
            .flowOn(Dispatchers.IO)
            .onEach { success ->
                AppLogger2.log(LoginUserManager, "observeUserFlows", "result->$success")
            }
            .onStart {
                AppLogger2.log(LoginUserManager, "observeUserFlows", "start")
            }
            .catch { e ->
                AppLogger2.log(LoginUserManager, "observeUserFlows", e.stackTraceToString())
            }
            .onCompletion {
                // catch logs an exception and ends the flow without rethrowing it; onCompletion
                // logs in both the success and the failure case.
                AppLogger2.log(LoginUserManager, "observeUserFlows", "completion")
            }
            .launchIn(scope)
    }


    fun saveRtcSwitchSet(): Flow<ApiResult<Void>> {
        // Cold: nothing is sent until a collector starts. On success it emits the server's result
        // for the stored video and voice switches.
        return flow {
            emit(
                ApiClient.service.updateProfile(
                    ProfileUpdateRequest(
                        profile = ProfileUpdateBody(
                            videoSwitch = videoCallOpen,
                            voiceSwitch = voiceCallOpen
                        )
                    )
                )
            )
        }.onStart {
        }.onEach {
            // A failure result is thrown so that catch passes it to SaveRtcCatch(false). The
            // collector then sees the flow end with no value and no exception.
            if (!it.isSuccess) {
                throw ApiException(it.code, it.message)
            }
        }.catch { e ->
            SaveRtcCatch(false).onError(e)
        }.onCompletion {
        }
    }

    /**
     * A callback taking an Int?; it ignores the number and only reads callInfo.country2.
     */
    private class ShowAgeCallback(private val callInfo: CallInfo) : (Int?) -> Unit {

        private fun upload() {
            // Launched on the io scope, so handleResult returns before the upload finishes. A
            // failure is mapped the same way as in initUserInfo and reported with false.
            AppDispatchers.io().launch {
                val result = try {
                    val params = ProfileUpdateRequest(
                        profile = ProfileUpdateBody(
                            isShowAge = LoginUserManager.showAge
                        )
                    )
                    val result = ApiClient.service.updateProfile(params)
                    if (!result.isSuccess) {
                        throw ApiException(result.code, result.message)
                    }

                    result

                } catch (e: Exception) {
                    val result = ApiResult<Void>()
                    result.exception = e

                    when (e) {
                        is ApiException -> {
                            result.code = e.code
                            result.message = e.msg
                        }

                        is HttpException -> {
                            // 400 becomes -100, and 401 and every other status become -200.
                            result.code = when (e.code()) {
                                400 -> -100
                                401 -> -200
                                else -> -200
                            }

                            val errorBody = e.response()?.errorBody()?.string()
                            if (errorBody != null) {
                                result.message = errorBody
                                try {
                                    // The error body is parsed as Void on a best-effort basis; a
                                    // failure leaves data null.
                                    result.data = GsonHolder.gson.fromJson(
                                        errorBody,
                                        Void::class.java
                                    )
                                } catch (serializationException: Exception) {
                                    result.data = null
                                }
                            }
                        }

                        is SSLHandshakeException -> {
                            result.code = -300
                        }

                        is SocketTimeoutException,
                        is UnknownHostException,
                        is IOException -> {
                            result.code = -200 // 网络错误
                        }

                        is JsonParseException -> {
                            result.code = -400 // 数据解析错误
                        }

                        else -> {
                            result.code = -500 // 其他错误
                        }
                    }

                    result
                }

                if (!result.isSuccess) {
                    AppDispatchers.handleError(result, false)
                }
            }
        }

        fun handleResult(integer: Int?) {
            // 判断用户国家是否为空
            if (!CoinFormatter.isEmpty(callInfo.country2)) {
                LoginUserManager.showAge = true
                upload()
            }
        }

        override fun invoke(p1: Int?) {
            handleResult(p1)
        }
    }

    /**
     * showResult is passed as the second argument to AppDispatchers.handleError.
     */
    private class SaveRtcCatch(private val showResult: Boolean) {
        fun onError(e: Throwable) {
            // 在这里处理异常
            val result = ApiResult<Void>()
            result.exception = e

            // Same mapping as in ShowAgeCallback: server code kept, HTTP 400 to -100, other HTTP
            // statuses to -200, SSL to -300, I/O to -200, JsonParseException to -400, anything else to -500. SSL
            // must stay ahead of IOException.
            when (e) {
                is ApiException -> {
                    result.code = e.code
                    result.message = e.msg
                }

                is HttpException -> {
                    result.code = when (e.code()) {
                        400 -> -100
                        401 -> -200
                        else -> -200
                    }

                    // 如果可能，尝试获取错误体内容
                    val errorBody = e.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        result.message = errorBody
                        try {
                            val errorVO = GsonHolder.gson.fromJson(errorBody, Void::class.java)
                            result.data = errorVO
                        } catch (serializationException: Exception) {
                            result.data = null
                        }
                    }
                }

                is SSLHandshakeException -> {
                    result.code = -300 // SSL异常
                }

                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> {
                    result.code = -200 // 网络错误
                }

                is JsonParseException -> {
                    result.code = -400 // 数据解析错误
                }

                else -> {
                    result.code = -500 // 其他错误
                }
            }

            AppDispatchers.handleError(result, showResult)
        }
    }

    /**
     * When invoked, it starts HomeActivity from the activity it was built with.
     */
    private class OpenHome(private val activity: Activity) : () -> Unit {

        private fun launchHome() {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }

        override fun invoke() {
            launchHome()
        }
    }

    private class UploadFirebaseToken {
        suspend fun uploadFirebaseToken() {
            // Null address, city or country from the last location are sent as "". The stored
            // firebaseToken is sent as fcm_token with type 0.
            val location = LocationUtil.lastLocation

            val params = LocationRequest(
                address = location.address ?: "",
                latitude = location.latitude,
                longitude = location.longitude,
                fcm_token = LoginUserManager.firebaseToken,
                type = 0,
                city = location.city ?: "",
                country = location.country ?: ""
            )

            // A failure result is thrown so it is mapped here with the same codes as in
            // initUserInfo.
            val result = try {
                val result = ApiClient.service.updateLocation(params)
                if (!result.isSuccess) {
                    throw ApiException(result.code, result.message)
                }
                result
            } catch (e: Exception) {
                val result = ApiResult<Any>()
                result.exception = e

                when (e) {
                    is ApiException -> {
                        result.code = e.code
                        result.message = e.msg
                    }

                    is HttpException -> {
                        result.code = when (e.code()) {
                            400 -> -100
                            401 -> -200
                            else -> -200
                        }

                        // 如果可能，尝试获取错误体内容
                        val errorBody = e.response()?.errorBody()?.string()
                        if (errorBody != null) {
                            result.message = errorBody
                            try {
                                val errorVO =
                                    GsonHolder.gson.fromJson(errorBody, Any::class.java)
                                result.data = errorVO
                            } catch (serializationException: Exception) {
                                result.data = null
                            }
                        }
                    }

                    is SSLHandshakeException -> {
                        result.code = -300 // SSL异常
                    }

                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException -> {
                        result.code = -200 // 网络错误
                    }

                    is JsonParseException -> {
                        result.code = -400 // 数据解析错误
                    }

                    else -> {
                        result.code = -500 // 其他错误
                    }
                }

                result
            }

            // Failures go to handleError with false as the second argument.
            if (!result.isSuccess) {
                AppDispatchers.handleError(result, false)
            }
        }
    }
}
