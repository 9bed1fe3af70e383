/*
 * A single process-wide instance holds the signed-in user. Values that must outlive the process
 * live in MMKV-backed delegated properties, while the profile, the interests list and the kick-off
 * flag live in memory. Every request goes through CommonUtils.launchRequest with a request block
 * and callback objects that receive this instance, and those callbacks carry loaded data back into
 * its fields. loginAndReport chains the profile load to the IM login, initUserData starts the
 * session's other loads side by side, and logout2 ends the IM session and then resets the id and
 * tokens through clear.
 */
package app.user.info

import app.im.message.NullSafeCallbackForwarder
import app.im.session.ImCleanupCallback
import com.tencent.imsdk.v2.V2TIMManager

import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.im.session.ImSessionManager
import app.image.MMKVProperty
import com.obnotro.vc.bean.UserConfig
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.bean.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the signed-in user: id (-1 when logged out), account tokens, the own profile and the
 * interests list, and runs the requests that load or refresh them.
 */
class UserInfoMgr private constructor() {

    /**
     * Obtained once when the instance is built and reused by the requests below.
     */
    val userRepository: ApiService = ServiceFactory.getService(ApiService::class.java)
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
     * Dispatchers.Main runs their bodies on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The own profile; null until loaded and after logout. */
    @JvmField val userProfile = MutableLiveData<UserProfile?>()

    /** Emits true when the server ends this session (code 1004, CommonUtils.handleRequestError): the kick-off. */
    @JvmField val profileLoading = MutableLiveData<Boolean>()

    /**
     * Kept in memory only; clear empties it, so it is empty again until the next load.
     */
    @JvmField val allInterests = ArrayList<UserInterest>()

    /** Stored user id; -1 means no user is signed in. */
    @get:JvmName("userIdValue")
    var userId: Long by MMKVProperty.ofGlobal("KEY_USER_ID", -1L)

    /**
     * The JvmName annotations give Java the getters userIdValue and userId2Value, because the
     * default names getUserId and getUserId2 would clash with the explicit functions further down.
     * Both read the same stored value.
     */
    @get:JvmName("userId2Value")
    val userId2: Long get() = userId

    /**
     * clear writes the account and token prefs back to their defaults, while the login type,
     * gender, accept-video and phone-code prefs keep their values.
     */
    var accountIdPref: String by MMKVProperty.ofGlobal("KEY_ACCOUNT_ID", "")
    var authTokenPref: String by MMKVProperty.ofGlobal("KEY_AUTH_TOKEN", "")
    var lastLoginTypePref: Int by MMKVProperty.ofGlobal("KEY_LAST_LOGIN_TYPE", 0)
    var lastTokenRenewTime: Long by MMKVProperty.ofGlobal("KEY_LAST_TOKEN_RENEW_TIME", 0L)
    var userGenderPref: Int by MMKVProperty.ofGlobal("KEY_USER_GENDER", -1)
    var acceptVideo: Boolean by MMKVProperty.ofGlobal("KEY_ACCEPT_VIDEO", true)
    /** Whether this user has turned auto match on (AutoMatchGuideDialog offers it); nothing in this version turns it on. */
    var autoMatchEnabled: Boolean by MMKVProperty.ofUser("KEY_AUTO_MATCH_ENABLED", false)
    fun isAutoMatchEnabled() = autoMatchEnabled

    /**
     * The renamed getter avoids clashing with the explicit getPhoneCountryCode2 below; Java writes
     * the value through setPhoneCountryCode.
     */
    @get:JvmName("phoneCountryCodeValue")
    @set:JvmName("setPhoneCountryCode")
    var phoneCountryCode2: String by MMKVProperty.ofGlobal("KEY_PHONE_COUNTRY_CODE", "")

    /** Time of the last recommended-user push request. */
    var lastRecomTime: Long by MMKVProperty.ofGlobal("KEY_LAST_RECOM_TIME", 0L)

    fun getUserId(): Long = userId
    fun getUserId2(): Long = userId
    fun getPhoneCountryCode2(): String = phoneCountryCode2
    fun getUserProfile(): MutableLiveData<UserProfile?> = userProfile

    /**
     * Loads the own profile. A full load (updateCurrent false) also fetches the stories and publishes
     * a new profile; updateCurrent true merges the loaded fields into the current profile.
     */
    @JvmOverloads
    fun runWithCallbacks(
        updateCurrent: Boolean = false,
        onSuccess: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Int, String) -> Unit)? = null
    ) {
        // profileLoading is not set here: RewardPopupManager reads true as "kicked offline" and logs out
        val done: () -> Unit = {
            onComplete?.invoke()
        }
        // ProfileLoadCallback receives the success hook, the merge flag, done and onError, and
        // ErrorCallbackWrapper takes onError in the error slot. refreshUserInfo and
        // updateUserProfile pass their caller's onSuccess in the onComplete position, so it runs
        // through done.
        CommonUtils.launchRequest(
            { SelfProfileFetcher(this).fetch() },
            ProfileLoadCallback(this, onSuccess, updateCurrent, done, onError),
            ErrorCallbackWrapper(onError)
        )
    }

    /** Reloads the whole profile with its stories. */
    fun refreshUserInfo(onSuccess: (() -> Unit)?, onError: ((Int, String) -> Unit)?) =
        runWithCallbacks(false, null, onSuccess, onError)

    /** Merges the freshly loaded profile into the current one. */
    fun updateUserProfile(onSuccess: (() -> Unit)?, onError: ((Int, String) -> Unit)?) =
        runWithCallbacks(true, null, onSuccess, onError)

    /** Reloads only the stories of the current profile. */
    fun updateStories(success: (() -> Unit)? = null, error: ((Int, String) -> Unit)? = null) {
        // Without a loaded profile nothing is requested and neither callback runs, so the caller
        // gets no answer at all.
        val profile = userProfile.value ?: return
        // StoriesUpdateCallback is handed the profile object read before the launch, together with
        // this instance and the success hook.
        CommonUtils.launchRequest(
            { StoryFetcher(this).fetch() },
            StoriesUpdateCallback(profile, this, success),
            ErrorCallbackForwarder(error)
        )
    }

    /** After sign-in: loads the profile, then logs in to IM; a failed IM login logs out again. */
    fun loginAndReport(onSuccess: (() -> Unit)?, onError: ((Int, String) -> Unit)?) {
        // The IM login sits in the onComplete position, so it starts when ProfileLoadCallback runs
        // done. ResultCallback gets onSuccess, this instance and onError to report the IM outcome.
        runWithCallbacks(false, null, {
            ImSessionManager.login(ResultCallback(onSuccess, this, onError))
        }, onError)
    }

    /** Loads what a signed-in session needs besides the profile. */
    fun initUserData() {
        // The six requests are launched one after another, and none is chained to another's
        // callback, so they may finish in any order. The location upload has no result callback.
        CommonUtils.launchRequest({ InterestsFetcher(false, this).fetch() }, InterestsCallback(this))
        CommonUtils.launchRequest({ BlockListFetcher(this).fetch() }, BlockListCallback.instance)
        CommonUtils.launchRequest({ GetUserConfigCoroutine(this).invoke() }, AcceptVideoSaver(this))
        CommonUtils.launchRequest({ UploadLocationContinuation(this).invoke() })
        CommonUtils.launchRequest({ RecomUserUploader().upload() }, RecomUserCallback(this))
        CommonUtils.launchRequest({ TokenRenewalCoroutine(this).invoke() }, LastSyncTimeUpdater(this, null))
    }

    /** Saves the accept-video setting on the server, then keeps it locally. */
    fun updateUserConfig(acceptVideo: Boolean) {
        // The server gets the flag with the second UserConfig field null. The success lambda
        // ignores the reply and hands AcceptVideoSaver the config that was sent.
        val config = UserConfig(acceptVideo, null)
        CommonUtils.launchRequest({ userRepository.updateUserConfig(config) }, { AcceptVideoSaver(this).invoke(config) })
    }

    /** Own profile for the own id; otherwise asks the server. A failed request passes null. */
    fun getUserProfile(id: Long, callback: (UserProfile?) -> Unit) {
        val own = userProfile.value
        // Example: with the own profile loaded and id equal to its id, the callback runs at once
        // with the cached object and no request is made. Any other id, or no profile yet, goes to
        // getTargetProfile.
        if (own != null && own.id == id) {
            callback(own)
            return
        }
        CommonUtils.launchRequest({ userRepository.getTargetProfile(id) }, { callback(it) }, { _, _ -> callback(null) })
    }

    /**
     * Forgets the signed-in user locally: id and tokens. The profile's observers (Me tab, settings)
     * read it without a null check, so the last profile stays until the next sign-in replaces it.
     */
    fun clear() {
        // The id goes back to -1 before anything else, then the tokens are emptied and
        // lastTokenRenewTime returns to its default 0.
        userId = -1L
        MMKVProperty.setUserId("")
        accountIdPref = ""
        authTokenPref = ""
        lastTokenRenewTime = 0L
        allInterests.clear()
    }

    /** Logs out of IM and clears the local user. */
    fun logout2() {
        // The local logged-in flag drops at once. clear runs right after the SDK call rather than
        // in its callback, so it does not wait for the SDK's answer.
        ImSessionManager.setLoggedIn(false)
        // The IM listeners are dropped once the SDK has logged out (ImCleanupCallback).
        V2TIMManager.getInstance().logout(NullSafeCallbackForwarder(ImCleanupCallback()))
        clear()
    }

    companion object {
        /**
         * Created eagerly when the companion initialises; getInstance and get both return this
         * same object.
         */
        @JvmField val instance = UserInfoMgr()

        @JvmStatic fun getInstance() = instance
        val get get() = instance
    }
}
