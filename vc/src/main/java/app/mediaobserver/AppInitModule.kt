/*
 * Runs the application's one-time startup wiring as a Task. It starts statistics, records install
 * and launch state, reports a launch event, then configures AppsFlyer attribution, the update HTTP
 * client, login SDKs, the IM SDK, billing, Agora RTC, FCM push and recommendation observers. All
 * of this happens inside a single execute() call, in a fixed order. Later steps depend on earlier
 * ones in that order: Statistic.init precedes the insert19 reports, the user database is opened
 * before its DAO is queried, and WindowLifecycle is registered before its activityLifeData gets
 * observers. Flags on LoginManager and ImSessionManager stop their setup from repeating if execute
 * runs again.
 */
package app.mediaobserver

import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.ProcessLifecycleOwner
import app.attrs.*
import app.beauty.glide.AppInitializer
import app.beauty.util.ApiConfig
import app.beauty.util.ApiConfig.StatisticConfig
import app.beauty.util.ApiConfig.ThirdPartyKeys
import app.chat.room.controller.FirstLaunchPrefs
import app.chat.room.controller.GoogleIdStore
import app.face.FaceMaskManager
import app.im.message.AdvancedMsgListener
import app.im.message.CommonUtils
import app.im.message.ConversationListener
import app.im.message.ImLogListener
import app.im.message.ImSdk
import app.im.message.ImSdkListener
import app.im.session.ImSessionConnectListener
import app.im.session.ImSessionManager
import app.im.session.SourceTrackCallback
import app.im.session.SourceTrackData
import app.im.user.config.RefreshObserver
import app.im.user.config.VcConfig
import app.image.LanguageManager
import app.image.MMKVProperty
import app.image.StorageManager
import app.image.ViewUtils
import app.agora.call.UserAgoraManager
import app.notify.push.FirebasePush
import app.notify.push.PushProvider
import app.pay.PayManager
import app.recommend.RecommendManager
import app.recommend.RecommendStoryLoadingObserver
import app.render.VideoChatImpl
import app.subs.SubsMgr
import app.task.Task
import app.update.api.interceptor.SignInterceptor
import app.update.api.UpdateClient
import app.update.api.UpdateLogger
import app.user.info.ReadyObserver
import app.user.info.UserInfoMgr
import appsflyer.attribution.AppsFlyerListener
import appsflyer.attribution.CallbackHolder
import account.login.LoginCache
import account.login.LoginManager
import com.android.billingclient.api.BillingClient
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.libs.account.login.BaseGoogleLogin
import com.obnotro.libs.account.login.FBLogin
import com.obnotro.libs.statistics.main.Statistic
import com.obnotro.libs.update.UpdateSdk
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.util.WindowLifecycle
import im.config.Config
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppInitModule : Task() {
    override val threadType: Int
        get() = 0

    /**
     * AppInitializer is the only task named as a prerequisite, so this task is ordered after it.
     */
    override fun getDependencies(): Array<KClass<out Task>> {
        return arrayOf(AppInitializer::class)
    }

    override fun execute() {
        val baseApplication = BaseApplication.getApplication()
        Statistic.isDebug = false
        val context = baseApplication.applicationContext
        val url = StatisticConfig.statisticUrl
        val appName = StatisticConfig.statisticId
        val appToken = StatisticConfig.statisticToken
        // Statistic must be initialized here, because both insert19 reports below go through it.
        Statistic.init(context, url, appName, appToken)

        // 初始化 AppLaunchState：检测首次启动/新安装
        val launchState = FirstLaunchPrefs.instance
        val savedVersionCode = launchState.installVersionCode
        // The saved install version code is read before the try block can overwrite it, so the
        // flag reflects the value stored by the previous launch; a stored 0 means no version was
        // saved yet.
        launchState.firstLaunchFlag = savedVersionCode == 0
        try {
            val pi = baseApplication.getPackageManager()
                .getPackageInfo(baseApplication.getPackageName(), 0)
            launchState.launchTimestamp = pi.firstInstallTime
            // The flag is true only when the package was updated after install. Example:
            // firstInstallTime 1000 and lastUpdateTime 1000 give false, so the current versionCode
            // is saved and the next launch reads it as non-zero.
            launchState.isFirstLaunch = pi.firstInstallTime != pi.lastUpdateTime
            if (!launchState.isFirstLaunch) {
                launchState.installVersionCode = pi.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val instance = UserInfoMgr.getInstance()
        // A user id of -1 marks that no user is stored, which selects the else branch.
        if (instance.userId != -1L) {
            instance.runWithCallbacks()
            // The database and MMKV are keyed by this user id before the DAO call on the next
            // lines reads the profile.
            UserDatabase.openForUser(instance.userId.toString())
            MMKVProperty.setUserId(instance.userId.toString())
            val profile = UserDatabase.userProfileDao().findById(instance.userId)
            // A null profile leaves the LiveData untouched and skips the restrict-live refresh,
            // but the launch event is still sent with a null gender.
            if (profile != null) {
                instance.userProfile.value = profile
                VcConfig.getInstance().refreshRestrictLive()
            }
            val launchState = FirstLaunchPrefs.instance
            // Both branches send the same event; they differ only in where gender comes from, the
            // database row here versus the current LiveData value below.
            Statistic.insert19(
                launchState.firstLaunchFlag,
                launchState.isFirstLaunch,
                1,
                0,
                GoogleIdStore.getInstance().gaid,
                "null",
                200,
                instance.userId.toString(),
                profile?.gender?.toString()
            )
        } else {
            val launchState = FirstLaunchPrefs.instance
            // In this branch the user id sent is the string form of -1, and gender is null unless
            // the profile LiveData already holds a value.
            Statistic.insert19(
                launchState.firstLaunchFlag,
                launchState.isFirstLaunch,
                1,
                0,
                GoogleIdStore.getInstance().gaid,
                "null",
                200,
                UserInfoMgr.getInstance().userId.toString(),
                run {
                    val userProfile = UserInfoMgr.getInstance().userProfile.value
                    return@run userProfile?.gender?.toString()
                }
            )
        }

        // 接入appsflyer
        val sourceTrackData = SourceTrackData.lazyInstance.value
        // The callback is assigned before AppsFlyer init and tracking start, so it is already set
        // when tracking begins.
        CallbackHolder.callback = SourceTrackCallback(sourceTrackData)
        val afSdkKey = StatisticConfig.afKey
        val adjustConfig = AppsFlyerListener()
        AppsFlyerLib.getInstance().init(afSdkKey, adjustConfig, baseApplication.getApplicationContext())
        AppsFlyerLib.getInstance().startTracking(baseApplication)

        // WindowLifecycle is registered for both activity callbacks and process lifecycle; its
        // activityLifeData gets observers further down.
        baseApplication.registerActivityLifecycleCallbacks(WindowLifecycle)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(WindowLifecycle)
        val verAppUrl = StatisticConfig.httpVerUrl
        val appKey = StatisticConfig.httpVerKey
        val appSecret = StatisticConfig.httpVerSecret
        val appDesSecret = StatisticConfig.httpVerDes

        // The UpdateSdk fields are filled before the Retrofit client for the update service is
        // built.
        UpdateSdk.appContext = baseApplication
        UpdateSdk.appKey = appKey
        UpdateSdk.appSecret = appSecret
        UpdateSdk.desKey = appDesSecret

        val updateClient = UpdateClient.instance
        val loggingInterceptor = HttpLoggingInterceptor(UpdateLogger())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpBuilder = OkHttpClient.Builder()
        // OkHttp application interceptors run in the order they are added, so the logger sees each
        // request after SignInterceptor has handled it.
        okHttpBuilder.addInterceptor(SignInterceptor())
        okHttpBuilder.addInterceptor(loggingInterceptor)
        // Retrofit's build throws IllegalArgumentException when the base URL does not end with a
        // slash.
        updateClient.retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpBuilder.build())
            .baseUrl(verAppUrl)
            .build()

        //集成三方登录SDK
        val baseUrl = ApiConfig.HttpConfig.httpAccountUrl
        val appCId = ApiConfig.HttpConfig.httpAccountCid
        val cSecret = ApiConfig.HttpConfig.httpAccountCSecret
        val sign = ApiConfig.HttpConfig.httpAccountSign
        val secret = ApiConfig.HttpConfig.httpAccountSecret

        // Slots 0 to 3 are written in a fixed order; an array shorter than four throws
        // ArrayIndexOutOfBoundsException.
        val cacheKeys = LoginCache.cacheKeys
        cacheKeys[0] = appCId
        cacheKeys[1] = cSecret
        cacheKeys[2] = sign
        cacheKeys[3] = secret
        LoginCache.cacheEnabled = true

        // This guard skips login setup once it has completed, even if execute runs again.
        if (!LoginManager.isInitialized) {
            LoginManager.appContext = baseApplication
            LoginManager.baseUrl = baseUrl

            // 通过反射判断是否集成了对应的登录SDK
            try {
                // The probe throws ClassNotFoundException when the SDK is absent. The broad catch
                // also swallows failures from FBLogin.init itself, and only a debug line is
                // logged.
                Class.forName("com.facebook.FacebookSdk")
                FBLogin.init(baseApplication)
            } catch (e: Exception) {
                XLog.d("AccountSdk", "did not compile facebook sdk")
            }

            try {
                Class.forName("com.google.android.gms.auth.api.signin.GoogleSignIn")
                // A Google login object is created only if none is set. It is instantiated by
                // class name and cast to BaseGoogleLogin, and any exception from that, including a
                // failed cast, lands in the catch.
                if (LoginManager.googleLogin == null) {
                    val googleLogin =
                        Class.forName("com.obnotro.libs.account.login.GoogleLogin")
                            .newInstance() as BaseGoogleLogin
                    LoginManager.googleLogin = googleLogin
                    googleLogin.init(baseApplication)
                }
            } catch (e: Exception) {
                XLog.d("AccountSdk", "did not compile google sdk")
            }

            XLog.d("AccountSdk", "account sdk init success")
            // The flag is set even when neither login SDK was found, so the probes are not retried
            // on a later call.
            LoginManager.isInitialized = true
        }

        val value = VcConfig.getInstance()
        // The two live values are seeded from VcConfig before the lifecycle observers below are
        // attached.
        CommonUtils.setLiveValue(
            value.isRestrictLive,
            value.resolveRestrict()
        )
        CommonUtils.setLiveValue(
            value.hasFacebookLive,
            value.hasFacebookLogin
        )
        val readyLiveData = WindowLifecycle.activityLifeData
        // observeForever observers are never removed here, so they stay attached for the whole
        // process.
        readyLiveData.observeForever(RefreshObserver(value))
        readyLiveData.observeForever(
            ReadyObserver(UserInfoMgr.getInstance())
        )

        LanguageManager.wrapContext(baseApplication)
        val sessionManager = ImSessionManager

        val appId =
            ThirdPartyKeys.imAppKey.toInt()
        XLog.d("about_im", "IM初始化")
        if (!ImSessionManager.loginPending) {
            // The flag is set before any SDK call, so a repeated execute skips this block even if
            // initialization fails partway.
            ImSessionManager.loginPending = true
            sessionManager.setLoggedIn(false)
            val imConnectListener = ImSessionConnectListener()
            ImSdk.appContext = baseApplication
            val config = V2TIMSDKConfig()
            config.setLogLevel(4)
            config.setLogListener(ImLogListener())
            // The SDK listener is added before initSDK so connection events raised during init
            // reach it.
            V2TIMManager.getInstance().addIMSDKListener(ImSdkListener(imConnectListener))
            V2TIMManager.getInstance().initSDK(baseApplication, appId, config)
            V2TIMManager.getConversationManager().addConversationListener(ConversationListener())
            V2TIMManager.getMessageManager().addAdvancedMsgListener(AdvancedMsgListener())
            Config.deviceInfo = StorageManager.getImDir()
        }

        //支付SDK初始化
        val payManagerListener = PayManager
        val handler = ViewUtils.mainHandler
        //初始化
        PayManager.mBillingClient =
            BillingClient.newBuilder(baseApplication)
                .enablePendingPurchases().setListener(payManagerListener).build()
        // The thread is started first because HandlerThread.getLooper returns null for a thread
        // that has not started. This thread is not quit anywhere in this method.
        val mHandlerThread = HandlerThread("pay")
        mHandlerThread.start()
        PayManager.handler = Handler(mHandlerThread.getLooper())
        // A freshly built client is normally not ready, so startConnection is the usual path, with
        // PayManager acting as the state listener.
        if (!PayManager.mBillingClient.isReady()) {
            XLog.d("PayManager", "billingClient start to connect")
            PayManager.mBillingClient
                .startConnection(payManagerListener)
        } else {
            XLog.d("PayManager", "billingClient is ready")
        }

        // 初始化声网RTC
        val userAgoraManager = UserAgoraManager.getInstance()
        val videoChat = VideoChatImpl.getInstance()
        videoChat.setDebugMode(false)
        val agoraKey = ThirdPartyKeys.agoraAppId
        // Debug mode is switched off on the video chat instance before Agora is initialized with
        // the app id.
        userAgoraManager.init(baseApplication, agoraKey)
        XLog.d("Agora", "注册服务")

        FirebasePush.getInstance()
        // There is no try block here, so a missing FCM class propagates out of execute and the
        // recommendation and face-mask steps do not run.
        val fcmPlatform = Class.forName("com.obnotro.vc.push.fcm.FCMPushPlatform")
            .newInstance() as PushProvider
        fcmPlatform.init(baseApplication)


        // 初始化推荐管理器
        val recommendManager = RecommendManager.getInstance()
        // The recommendation observer follows the VIP LiveData for the life of the process.
        SubsMgr.getInstance().isVipLiveData.observeForever(
            RecommendStoryLoadingObserver(recommendManager)
        )
        FaceMaskManager.init()
    }
}
