/*
 * Holds process-wide billing state for one call at a time: call id, accumulated time, free-chat
 * allowance and deduction rate. endCall charges the wallet locally when the profile gender is 0,
 * asks the server to stop the call, then clears the call id and total time. checkFreeTime answers
 * from the cached LiveData when it already shows zero and otherwise queries the server and caches
 * the result.
 */
package app.agora.call

import androidx.lifecycle.MutableLiveData
import app.chat.room.controller.PriceInfo
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import com.obnotro.common.XLog
import kotlin.math.abs

object DeductionUtil {
    @JvmField val instance = this
    @JvmStatic fun getInstance() = this
    //当前累加通话时间
    var totalCallTime = 0L
    var callId: Long = 0L
    /** Start of the current call in seconds (server time when synced); 0 when no call runs. */
    var callStartTime = 0L

    /** 免费聊天额度：有剩余次数时为 25000，否则为 0 */
    private var freeChatCount = 0

    /**
     * Starts at 1 from the initial 0; postFreeChatCount keeps it one above freeChatCount.
     */
    private var nextFreeChatCount = freeChatCount + 1

    /** 通话扣费费率 */
    var deductionRate = 0f

    private val apiService by lazy {
        ServiceFactory.getService(ApiService::class.java)
    }

    /** 25 秒剩余聊天次数 */
    val freeChatLiveData = MutableLiveData<Int>()
    /**
     * Sets LiveData.value, so it must run on the main thread; a count of 3 gives freeChatCount
     * 25000 and nextFreeChatCount 25001.
     */
    private fun postFreeChatCount(count: Int) {
        freeChatLiveData.value = count
        freeChatCount = if (count == 0) {
            0
        } else {
            25000
        }
        nextFreeChatCount = freeChatCount + 1
    }

    /** 通话结束处理公共部分 */
    fun endCall(
        duration: Long,
        channel: String,
        callRole: Int,
        chatId: Int
    ) {
        // A missing profile counts as gender 0, so the local charge also applies then.
        val deductionAfterStop =
            (UserInfoMgr.getInstance().userProfile.value?.gender ?: 0) == 0
        if (deductionAfterStop) {
            // Role 3 bills voiceCount at the match-video price, other roles bill imageCount at the
            // call price; e.g. 100 diamonds minus 2 × 30 leaves 40.
            if (callRole == 3) {
                // 通话结束后扣费
                val callDeduction = WalletManager.diamonds - WalletManager.voiceCount *
                        PriceInfo.INSTANCE.priceMatchVideo
                WalletManager.diamonds = callDeduction
                // 扣费后把计数清空
                WalletManager.voiceCount = 0
                WalletManager.publishBalances()
            } else {
                // 通话结束后扣费
                val callDeduction = WalletManager.diamonds - WalletManager.imageCount *
                        PriceInfo.INSTANCE.priceAgora
                WalletManager.diamonds = callDeduction
                // 扣费后把计数清空
                WalletManager.imageCount = 0
                WalletManager.publishBalances()
            }
        }
        val durationSec: Long = (duration / 1000)
        XLog.d(
            "Agora",
            "*************调用通话结束 ${durationSec + totalCallTime} channel:${channel}"
        )

        // The stop request runs asynchronously; the fields below are reset without waiting for it.
        launchRequest(
            {
                callStopCoroutine(chatId, channel)
            }, CallEndSuccessAction, CallEndFailureHandler
        )
        totalCallTime = 0L
        callId = 0L
    }

    /**
    查询剩余免费聊天次数
     */
    fun checkFreeTime(success: (freeChatCount: Int) -> Unit) {
        // A cached 0 calls success(0) with no network request; null or positive values always
        // re-query.
        freeChatLiveData.value?.let {
            // 用户没有免费聊天次数了
            if (it == 0) {
                success(0)
                return
            }
        }
        // A failed query counts as no free chats left, so both paths update the cache and call
        // success once.
        launchRequest(
            { ServiceFactory.getService(ApiService::class.java).getFreeChatTimes() },
            { count ->
                val freeChatTimes = count ?: 0
                XLog.i("Agora", "25 秒剩余聊天次数：$freeChatTimes")
                postFreeChatCount(freeChatTimes)
                success(freeChatTimes)
            },
            { _, _ ->
                postFreeChatCount(0)
                success(0)
            }
        )
    }

    /** 更新通话扣费费率 */
    fun updateDeductionRate() {
        val callRole = UserAgoraManager.getInstance().callRole
        // abs keeps the rate non-negative whatever sign the price has.
        val rate = if (callRole == 3) {
            PriceInfo.INSTANCE.priceMatchVideo
        } else {
            PriceInfo.INSTANCE.priceAgora
        }
        deductionRate = abs(rate)
    }
}
