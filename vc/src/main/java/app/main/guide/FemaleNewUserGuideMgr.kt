/*
 * Singleton that holds the guide state for the current user and manages a local guide
 * conversation. The first-entry flag, reward eligibility and watched video duration are stored
 * through MMKVProperty.ofUser; the other flags live only in memory. insertGuideMsg and
 * deleteGuideMsg run database work on an IO scope and publish the result through guideMsgLiveData.
 * A delete that arrives before any message exists is recorded in deletePending and carried out
 * once the insert finishes. Claiming a reward credits the wallet, resets the guide state and
 * removes the message.
 */
package app.main.guide

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.model.Conversation
import app.im.session.WalletManager
import app.image.MMKVProperty
import app.image.ResourceUtils
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.vc.bean.NewUserGuideRewardRequest
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity
import com.obnotro.vc.util.WindowLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FemaleNewUserGuideMgr {

    companion object {
        /**
         * Renames the lazy property's JVM getter so it does not clash with the getInstance()
         * function below.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            FemaleNewUserGuideMgr()
        }

        /**
         * The first call creates the single instance; later calls return that same object.
         */
        fun getInstance(): FemaleNewUserGuideMgr {
            return instance
        }
    }

    var isFirstEnterGuide by MMKVProperty.ofUser("KEY_FIRST_ENTER_FEMALE_NEW_USER_GUIDE", true)
    var canReceiveReward by MMKVProperty.ofUser("KEY_CAN_RECEIVE_FEMALE_NEW_USER_GUIDE_REWARD", false)
    var watchedDuration by MMKVProperty.ofUser("KEY_FEMALE_NEW_USER_GUIDE_VIDEO_DURATION", 0L)

    var guideMsg: Conversation? = null
    /**
     * Set only by deleteGuideMsg when guideMsg is null, and cleared by insertGuideMsg once it has
     * deleted the new row.
     */
    private var deletePending = false

    /**
     * Gates startGuideActivity. EnteredFlagCallback sets it, and onRewardClaimed clears it.
     */
    var canShowGuide = false
    /**
     * Set when no current activity exists to start the guide screen from; startGuideActivity never
     * clears it.
     */
    @JvmField
    var pendingStart = false

    private val guideService: ApiService = ServiceFactory.getService(ApiService::class.java)

    @JvmField val guideTitle = ResourceUtils.getString(R.string.j5)
    val guideMsgLiveData = MutableLiveData<Conversation?>()
    val rewardLiveData = MutableLiveData<Pair<String, Float>>()
    val scope = CoroutineScope(Dispatchers.IO)
    val handler = Handler(Looper.getMainLooper(), MatchMessageCallback(this))

    fun insertGuideMsg() {
        scope.launch {
            val savedMsg = Conversation().apply {
                // The key holds the user id, so user 42 gets "guide:42".
                conversationId = getGuideKey()
                userId = guideTitle
                showName = guideTitle
                isVerify = true
                lastText = ResourceUtils.getString(R.string.j4)
            }

            // Assigned before the insert, so a delete requested during the insert finds a message
            // rather than marking itself pending.
            guideMsg = savedMsg

            UserDatabase.conversationDao().insert(savedMsg)

            // A delete requested before the message existed is carried out now.
            if (deletePending) {
                deletePending = false
                guideMsg = null
                UserDatabase.conversationDao().delete(savedMsg)
                return@launch
            }

            // postValue is used because this runs on an IO thread.
            guideMsgLiveData.postValue(savedMsg)
        }
    }

    private fun deleteGuideMsg() {
        // No message inserted yet: remember the request instead of deleting
        guideMsg ?: run {
            deletePending = true
            return@deleteGuideMsg
        }

        scope.launch(Dispatchers.IO) {
            // guideMsg is read again here; if it is already null, the coroutine stops without
            // posting anything.
            UserDatabase.conversationDao().delete(guideMsg ?: return@launch)

            guideMsgLiveData.postValue(null)
            guideMsg = null
            deletePending = false
        }
    }

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun checkGuide() = guideService.canShowGuideVideo()

    fun getGuideKey() = "guide:${UserInfoMgr.getInstance().getUserId()}"

    suspend fun checkGuideReward(rewardAmount: Int) =
        guideService.deliverNewUserReward(NewUserGuideRewardRequest(rewardAmount))

    /**
     * Credits the wallet, resets the stored duration and eligibility, blocks further guide starts,
     * then removes the guide message.
     */
    fun onRewardClaimed(points: Float) {
        WalletManager.getInstance().addPoints(points)

        watchedDuration = 0

        canReceiveReward = false

        canShowGuide = false

        deleteGuideMsg()
    }

    fun startGuideActivity() {
        // Returns without starting anything or setting pendingStart.
        if (!canShowGuide) return

        // Without a current window the start is deferred
        WindowLifecycle.getCurrentActivity()
            ?.run {
                Intent(this, FemaleNewUserGuideActivity::class.java).run {
                    startActivity(this)
                }
            }
            ?: run {
                pendingStart = true
                return@startGuideActivity
            }
    }

}
