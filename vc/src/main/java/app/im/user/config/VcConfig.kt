/*
 * Holds app-wide prices and feature flags, each delegated to MMKVProperty with a key and a
 * built-in default used until a config is applied. loadConfig fetches the server config, and
 * ApplyConfigCallback writes it back into these properties and posts the LiveData. The restriction
 * shown to the UI comes from resolveRestrict, which merges the review flag with the current user's
 * audit state. One shared instance is created lazily through getInstance.
 */
package app.im.user.config

import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.image.MMKVProperty
import app.user.info.UserInfoMgr
import com.obnotro.common.XLog

class VcConfig {

    // 每分钟视频通话钻石
    var perMinuteVideoDiamonds: Float by MMKVProperty("diamonds_per_minute_of_chat", 40f)

    // 每分钟匹配视频钻石
    var perMinuteMatchDiamonds: Float by MMKVProperty("diamonds_per_minute_of_match", 40f)

    // 每条消息消耗钻石
    var perMinuteMessageDiamonds: Float by MMKVProperty("diamonds_consumed_per_message", 8f)

    // 匹配性别消耗钻石
    var perMatchGenderDiamonds: Float by MMKVProperty("diamonds_match_gender", 10f)

    // 是否审核包
    var isRestrict: Boolean by MMKVProperty("KEY_REVIEW_VERSION", true)

    // 是否有facbook登录方式
    var hasFacebookLogin: Boolean by MMKVProperty("KEY_LOGIN_FACEBOOK", false)

    // 是否需要新人聊天引导
    var needNewUserChatGuide: Boolean by MMKVProperty("KEY_NEED_NEW_USER_CHAT_GUIDE", false)

    // 视频价格是否展示
    var videoPriceShow: Boolean by MMKVProperty("KEY_VIDEO_PRICE_SHOW", false)

    // 审核状态的livedata
    val isRestrictLive = MutableLiveData<Boolean>()

    // 是否有facebook登录的livedata
    val hasFacebookLive = MutableLiveData<Boolean>()

    // 是否显示提现
    var withdrawShow: Boolean by MMKVProperty("KEY_SHOW_WITHDRAW", false)

    // 是否开启mask功能
    var maskFunction: Boolean by MMKVProperty("KEY_MASK_FUNCTION", false)

    /**
     * This default of 3 matches the fallback ApplyConfigCallback uses when the server omits
     * showReduction.
     */
    var showReduction: Int by MMKVProperty("KEY_SHOW_REDUCTION", 3)

    private val imApi: ApiService = ServiceFactory.getService(ApiService::class.java)

    /**
     * Becomes true once a server config has been applied.
     */
    var hasConfig: Boolean by MMKVProperty("KEY_HAS_APP_CONFIG", false)

    /**
     * Re-posts the merged restriction without refetching config, so a change in the profile's
     * audit state reaches observers.
     */
    fun refreshRestrictLive() {
        CommonUtils.postValue(isRestrictLive, resolveRestrict())
    }

    fun getImApi() = imApi

    /** Fetches the app config from the server and applies it (ApplyConfigCallback). */
    fun loadConfig() = CommonUtils.launchRequest({ getConfig(this) }, ApplyConfigCallback(this))

    /**
     * The result is true when the review flag is set or the profile is audited. With no profile
     * loaded it also counts as restricted, e.g. isRestrict false and a null profile gives true.
     */
    fun resolveRestrict(): Boolean {
        // 是否审核包  是否该用户再审核状态
        XLog.d("isInRestrict", "isRestrict:${isRestrict} isInRestrict:${UserInfoMgr.getInstance().userProfile.value?.isAudit ?: true}")
        return isRestrict || (UserInfoMgr.getInstance().userProfile.value?.isAudit ?: true)
    }

    companion object {
        /**
         * Kotlin's lazy synchronises by default, so concurrent first calls share one instance.
         */
        private val shared: Lazy<VcConfig> = lazy(VcConfigFactory)

        fun getInstance(): VcConfig = shared.value
    }
}
