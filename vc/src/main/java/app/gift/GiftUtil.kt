/*
 * Keeps gift data in memory and runs gift actions against the server. giftTabs and giftsById are
 * shared caches: loadGiftTabs serves giftTabs once it is filled, and getGift and
 * filterGiftsByPrice read giftsById. Animation files are kept on disk under a name derived from
 * their URL and decoded from there when present. sendGift checks the local diamond balance, sends
 * the request, then refreshes the wallet and sends a gift chat message, reporting outcomes as
 * integer codes through GiftResultCallback.
 */
package app.gift

import android.os.SystemClock
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.core.util.valueIterator
import com.obnotro.common.digestToHex
import app.image.ServerTimeSync
import app.image.StorageManager
import app.image.randomString
import com.obnotro.common.widget.SVGAView
import com.opensource.svgaplayer.SVGAParser
import app.im.message.CommonUtils
import app.im.message.MessageSender
import com.obnotro.im.bean.message.custom.GiftBean
import app.im.model.BaseMessage
import com.obnotro.vc.bean.DefaultGift
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.GiftTab
import com.obnotro.vc.bean.SendGiftRequest
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.session.WalletManager
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import java.io.File
import java.io.FileInputStream

object GiftUtil {

    val giftTabs = mutableListOf<GiftTab>() //礼物列表缓存
    val giftCounts = SparseIntArray()
    val giftsById = SparseArray<Gift>()

    /**
     * 刷新礼物
     */
    fun loadGiftTabs(onSuccess: (List<GiftTab>) -> Unit, onFailure: () -> Unit) {
        // An empty list counts as not loaded, so if the panel comes back with no tabs, every call
        // requests it again.
        if (giftTabs.isEmpty()) {
            CommonUtils.launchRequest(::loadGiftPanel,GiftResponseHandler(onSuccess),UnitResultCallback(onFailure))
        } else { //缓存命中
            onSuccess(giftTabs)
        }
    }

    fun refreshGiftTabs(onSuccess: ((List<GiftTab>) -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        // Unlike loadGiftTabs, this always requests the panel even when giftTabs is filled, and
        // either callback may be null.
        CommonUtils.launchRequest(::loadGiftPanel, GiftResponseHandler(onSuccess), UnitResultCallback(onFailure))
    }

    fun getGift(giftId: Int, defaultGift: DefaultGift?): Gift? {
        // SparseArray returns null for an unknown id, which sends the lookup on to the DefaultGift
        // fallback.
        val costGift = giftsById[giftId]
        if (costGift != null) {
            return costGift
        } else {
            if (defaultGift == null) {
                return null
            }
            // The ninth argument is cost divided by sum in integer math, so cost 100 and sum 3
            // give 33, and a sum of 0 gives 0 rather than throwing ArithmeticException.
            return Gift(defaultGift.id, defaultGift.name, 0, 0, 0, "", "", 0, if (defaultGift.sum == 0) {
                0
            } else {
                defaultGift.cost / defaultGift.sum
            }, -1, -1, -1, -1L, -1L, -1)
        }
    }

    /**
     * 查询礼物本地缓存文件
     */
    fun getGiftCacheFile(url: String): File {
        // The name is a hex digest of the URL bytes, so the same URL always maps to the same file.
        val filename:String = "${url.toByteArray().digestToHex()}"
        val dir: File = File(StorageManager.giftDir)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // The File is returned whether or not it exists; loadSvgaIntoView checks exists() itself.
        return File(dir, filename)
    }

    /**
     * 按价格筛选礼物
     * @return 价格在区间内的礼物列表
     */
    fun filterGiftsByPrice(priceRange: IntRange): List<Gift> {
        val result = mutableListOf<Gift>()
        // valueIterator walks the SparseArray by index, which is ascending gift id order, and the
        // result keeps that order.
        for (gift in giftsById.valueIterator()) {
            // IntRange is inclusive at both ends, so with 10..50, gifts priced 10 and 50 are both
            // kept.
            if (gift.price in priceRange) {
                result += gift
            }
        }
        return result
    }

    /**
     * 加载礼物动画
     * @param view SVGAView
     * @param url 动画地址
     */
    fun loadSvgaIntoView(view: SVGAView, url: String) {
        val giftCacheFile = getGiftCacheFile(url)
        if (giftCacheFile.exists()) {
            val cachePath = giftCacheFile.absolutePath
            // Decoding starts only when prepareSource accepts the cached path, and parsing is set
            // before it begins.
            if (view.prepareSource(cachePath)) {
                val fis = FileInputStream(giftCacheFile)
                view.parsing = true
                // The true argument has SVGAParser close fis when decoding ends, and view.source
                // serves as both cache key and alias.
                SVGAParser.shareParser().decodeFromInputStream(fis, view.source, view.Callback(view.source), true, null, view.source)
            }
        } else {
            view.loadUrl(url)
        }
    }

    fun buildGiftBean(gift: Gift, giftCount: Int, entrance: Int): GiftBean {
        // The bean is priced in full: cost is price times count, so price 20 and count 3 give 60,
        // and from holds entrance.
        val giftBean = GiftBean()
        giftBean.id = gift.giftId
        giftBean.giftName = gift.giftName
        giftBean.sum = giftCount
        giftBean.tranId = 0L
        giftBean.cost = gift.price * giftCount
        giftBean.from = entrance
        return giftBean
    }

    /**
     * 送礼
     * @param userId 送礼目标用户
     * @param gift
     * @param count 礼物个数
     * @param entrance 礼物入口
     * @param onResult
     */
    fun sendGift(userId: Long, gift: Gift, count: Int, from_where: Int, entrance: Int, isVoiceRoom: Boolean, onResult: GiftResultCallback) {
        // Entrance 2 charges discountPrice and any other entrance charges price, so discountPrice
        // 8 with count 5 needs 40 diamonds.
        val sendGiftAmount = (if (entrance == 2) {
            gift.discountPrice
        } else {
            gift.price
        }) * count
        // The balance check runs locally before any request; a shortfall reports code 1 with a
        // bean that carries only entrance.
        if (WalletManager.availableDiamonds() < sendGiftAmount) {
            val giftBeanZero = GiftBean()
            giftBeanZero.entrance = entrance
            onResult.onResult(1, null, giftBeanZero) //ret(1) - 钻石不足
            return
        }
        // launchRequest takes three blocks: the request itself, a success block that receives the
        // response as it, and an error block that receives a server code.
        CommonUtils.launchRequest({
            val myId = UserInfoMgr.getInstance().getUserId()
            // Once ServerTimeSync reports synced, the time is elapsedRealtime plus its offset;
            // before that, the device wall clock is used.
            val currentTimeMillis = if (ServerTimeSync.synced) {
                SystemClock.elapsedRealtime() + ServerTimeSync.offset
            } else {
                System.currentTimeMillis()
            }
            // The id joins both user ids, the time and randomString(4) with no separators, so 12,
            // 34, 1000 and a random part abcd give 12341000abcd.
            val requestId = "${myId}$userId${currentTimeMillis}${randomString(4)}"
            val request = SendGiftRequest(
                clientTranId = requestId,
                giftId = gift.giftId,
                giftAmount = count,
                giftPrice = gift.price,
                receiverId = userId,
                source = from_where,
            )
            ServiceFactory.getService(ApiService::class.java).sendGift(request)
        }, {
            // The wallet refresh starts before the gift message is built, and both the refresh
            // callback and the message listener are given onResult.
            WalletManager.launchWalletUpdate(SuccessCallback(onResult))
            val giftBeanSendSuccess = GiftBean()
            giftBeanSendSuccess.id = gift.giftId
            giftBeanSendSuccess.giftName = gift.giftName
            giftBeanSendSuccess.sum = count
            // tranId comes from the server response, and cost repeats the entrance-2 discount rule
            // used in the balance check.
            giftBeanSendSuccess.tranId = it.tranId
            giftBeanSendSuccess.cost = (if (entrance == 2) {
                gift.discountPrice
            } else {
                gift.price
            }) * count
            giftBeanSendSuccess.from = from_where
            giftBeanSendSuccess.entrance = entrance

            MessageSender.apply sendGiftMsg@{
                val customMessage = this.createGiftMessage(giftBeanSendSuccess)
                // onlineUserOnly follows isVoiceRoom, and GiftSendListener gets the message,
                // onResult and the bean it needs to report the final result.
                this.sendMessage(//发送礼物消息
                    message = customMessage,
                    receiver = userId.toString(),
                    callback = GiftSendListener(customMessage, onResult, giftBeanSendSuccess),
                    onlineUserOnly = isVoiceRoom
                )
            }
        }, { code: Int, _: String ->
            when (code) {
                // Server codes 3001 and 3005 both become result 2, 3003 becomes result 1 like the
                // local shortfall, and any other code becomes -1.
                3001 -> {
                    onResult.onResult(2, null, null)
                }
                3003 -> {
                    val giftBean = GiftBean()
                    giftBean.entrance = entrance
                    onResult.onResult(1, null, giftBean) //ret(1) - 钻石不足
                }
                3005 -> {
                    onResult.onResult(2, null, null)
                }
                else -> { //请求错误 ret(-1)
                    onResult.onResult(-1, null, null)
                }
            }
        })
    }

    /**
     * Claims a gift sent to the user (/gift/receive_gift): 0 received (its points added), 3 already received,
     * 4 expired, -1 failed.
     */
    fun setGiftHasReceive(tranId: Long, onResult: (Int) -> Unit) {
        // The request block claims tranId; success goes through PointsResponseHandler and failure
        // through ResultCodeMapper, and both end in the same onResult.
        CommonUtils.launchRequest({ receiveGiftCoroutine(tranId) }, PointsResponseHandler(onResult), ResultCodeMapper(onResult))
    }

    /** Reports a gift the server refused to send (3001, 3005). */
    fun reportGiftError() = StatisticsReporter.reportWithDefaults(event = "t000_gift_error")

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda wherever a
     * GiftResultCallback is expected.
     */
    fun interface GiftResultCallback {
        /**
         * @param code -1 请求失败
         * 0 送出成功
         * 1 钻石不足
         * @param message 送出礼物的消息
         * @param bean 礼物对象
         */
        fun onResult(code: Int, message: BaseMessage?, bean: GiftBean?)
    }
}
