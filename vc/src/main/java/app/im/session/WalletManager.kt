/*
 * A singleton wallet that holds the server's diamond and points balances and publishes them
 * through LiveData. The published diamond figure is the server value minus pending local spends,
 * which are the three counters times PriceInfo prices, floored at zero. launchWalletUpdate
 * refetches both balances. It also runs whenever MessageSender reports a modified FileMessage that
 * is neither locked nor private-read. Fetches and addPoints end in publishBalances, but direct
 * writes to diamonds or the counters reach observers only at the next publish.
 */
package app.im.session

import androidx.lifecycle.MutableLiveData
import app.chat.room.controller.PriceInfo
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.bean.BalanceVo
import im.message.MessageConstants
import kotlin.math.max

object WalletManager : MessageSender.MessageListener {
    @JvmField val instance = this
    @JvmStatic fun getInstance() = this

    // 钻石余额 已扣除本地临时消费
    val diamondBalanceLive = MutableLiveData<Float>()

    // 积分余额
    val pointsLive = MutableLiveData<Float>()

    private val imApi: ApiService = ServiceFactory.getService(ApiService::class.java)
    // 钻石余额，从服务器获取值
    var diamonds: Float = 0f
    // 积分余额，从服务器获取值
    var points: Float = 0f
        private set
    /**
     * These counts of pending local spends are subtracted in availableDiamonds; this object reads
     * them but never changes them.
     */
    var imageCount: Int = 0
    var voiceCount: Int = 0
    var videoCount: Int = 0

    /**
     * On first access, publishes the starting zeros and subscribes to message events.
     */
    init {
        publishBalances()
        MessageSender.addListener(this)
    }


    // 增加积分
    fun addPoints(points: Float) {
        // Adds locally without a server call; the next launchWalletUpdate overwrites points with
        // the server value.
        this.points += points
        publishBalances()
    }

    // 钻石余额 会扣除本地的临时消费
    fun availableDiamonds(): Float {
        val priceInfo = PriceInfo.INSTANCE
        // For example, diamonds 100, videoCount 2, priceSend 8, imageCount 1, priceAgora 40 and
        // voiceCount 0 gives 100 - 16 - 40 - 0 = 44; a negative result is shown as 0.
        return max(
            0f,
            diamonds - this@WalletManager.videoCount * priceInfo.priceSend - this@WalletManager.imageCount * priceInfo.priceAgora - this@WalletManager.voiceCount * priceInfo.priceMatchVideo
        )
    }

    /**
     * Posts the derived diamond figure, not the raw diamonds field, so pending spends are hidden
     * from observers.
     */
    fun publishBalances() {
        CommonUtils.postValue(this.diamondBalanceLive, availableDiamonds())
        CommonUtils.postValue(this.pointsLive, this.points)
    }

    /**
     * Requests balance types 1 and 2 in one call; the response map is keyed by the type as a
     * string.
     */
    @JvmStatic @JvmOverloads fun launchWalletUpdate(onSuccess: () -> Unit = NoopSuccessAction) {
        // 1：钻石，2：积分
        CommonUtils.launchRequest({
            imApi.getBatchBalance(
                listOf(
                    1,
                    2
                )
            )
        }, { tVo: Map<String, BalanceVo> ->
            diamonds = tVo[1.toString()]?.balance ?: 0f
            // A missing entry counts as 0, so a response lacking a type zeroes that balance.
            points = tVo[2.toString()]?.balance ?: 0f
            // onSuccess sees the updated fields before the new values are posted to LiveData.
            onSuccess()
            publishBalances()
            XLog.d("about_wallet", "钻石: $diamonds  积分：$points")
        })
    }

    override fun onNewMessage(message: BaseMessage?) {}

    override fun onReadReceipts(receipts: MutableList<MessageConstants>) {}

    /**
     * Only a FileMessage that is neither locked nor private-read triggers a balance fetch; other
     * message types are ignored.
     */
    override fun onMessageModified(message: BaseMessage?) {
        if (message is FileMessage) {
            val isPrivate = message.lock || message.privateRead
            if (!isPrivate) {
                launchWalletUpdate(NoopAction)
            }
        }
    }
}
