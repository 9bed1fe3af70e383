/*
 * Manages gem products for in-app purchase: it seeds a built-in catalog, refreshes several product
 * lists from the server, and decides which recharge screen or gift dialog to open. getDataFromNet
 * fetches the new-user gift, the group offer flag, the group goods and the low-price goods,
 * storing each into LiveData or preferences as a side effect, then returns the regular goods
 * request as its result. handleData applies a regular goods response to goodsList and the
 * one-time-offer flag. Persistent flags such as hasOneTimeOffer, hasDoLowPrice and
 * buyDialogShowTimes gate the low-price screen, the group offer and the counting of
 * recharge-dialog openings.
 */
package com.lorrebex.qb.manager

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.lorrebex.gp.BillingManager
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.GemBonus
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.net.GoodsListResponse
import com.lorrebex.libs.net.GoodsRequest
import com.lorrebex.libs.net.appScope
import com.lorrebex.libs.net.tryNetRequest
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ProductIds
import com.lorrebex.qb.features.chat.ChatGuideHelper
import com.lorrebex.qb.features.pay.LowPriceRechargeActivity
import com.lorrebex.qb.features.pay.MyGemsDialogActivity
import dialog.NewUserGiftDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger2

object PayInManager : BaseNetManager<GoodsListResponse>("1mVH3mOqe89viTkZ") {

    val instance get() = this

    /**
     * Holds the goodsList instance itself, not a copy, so observers see the same list that
     * handleData clears and refills.
     */
    val goodsLiveData = androidx.lifecycle.MutableLiveData<ArrayList<GemProduct>>()

    private val goodsList = ArrayList<GemProduct>()

    private var groupGoodsList = ArrayList<GemProduct>()


    // 内购套餐商品列表的 JSON 缓存
    var goodsGroupCache by PrefBoolean.create("8Jj8V66Fi1Yx0QIy", "")


    /**
     * Time of the latest showNewUserDialog call that passed the gift check; used only to detect a
     * new day.
     */
    var lastSendMessageTime by PrefBoolean.create("4LIOSqfrQtYsWCzg", 0L)

    /**
     * Per-day count of showNewUserDialog calls; -1 marks that the gift dialog was already shown
     * today.
     */
    var lastSendMessageTimes by PrefBoolean.create("a5L4iS644iX8UJdF", 0)

    /**
     * True while the last regular goods response had no oneTimeOffer purchase record; the default
     * before any response is false.
     */
    var hasOneTimeOffer by PrefBoolean.create("uOX7BFePcLo8BfeT", false)

    var hasBuyGroupOneTimeOffer by PrefBoolean.create("3Ps8vrXw2r1Vm714", false)

    /**
     * Set true by markGroupBought or when the low-price goods response reports any purchase; a
     * later response with no purchases sets it back to false.
     */
    var hasDoLowPrice by PrefBoolean.create("2V5X2hhc19idXlfbG93", false)

    /**
     * Kept only in memory, taken from payCount, so it is 0 until handleData runs in this process.
     */
    var purchaseCount = 0

    // 低价充值商品
    val goodsListLiveData = androidx.lifecycle.MutableLiveData<List<GemProduct>>()


    /**
     * Pairs three product ids, in display order, with a map from each id to its product.
     */
    class QuickTextGood(private val ids: ArrayList<String>, private val goods: HashMap<String, GemProduct>) {
        fun getIds() = ids

        fun getGoods() = goods
    }

    var newUserGiftLiveData = androidx.lifecycle.MutableLiveData<GemBonus>()

    // 组合商品接口返回的列表是否不为空
    var trialUser by PrefBoolean.create("zmuLDNGTpXI2jTfa", false)

    // 购买弹框展示次数（-1 表示不再弹出）
    var buyDialogShowTimes by PrefBoolean.create("ftI5ZA7gwTqoWJA9", 0)


    /**
     * Seeds a local catalog so prices and quick-pick goods exist before any network response.
     */
    init {
        goodsList.addAll(
            listOf(
                createGood(ProductIds.gems100, 100, 2.99f, ""),
                createGood(ProductIds.gems150, 150, 4.99f, "+50"),
                createGood(ProductIds.gems400, 400, 9.99f, "+100"),
                createGood(ProductIds.gems800, 800, 19.99f, "+200"),
                createGood(ProductIds.gems2000, 2000, 49.99f, "+500"),
                createGood(ProductIds.gems4000, 4000, 99.99f, "+1000"),
                createGood(ProductIds.gems8000, 8000, 199.99f, "+2000"),
            )
        )
        goodsLiveData.value = goodsList
    }

    /**
     * True only when the one-time offer is still unbought, the low-price list is non-empty, and no
     * low-price purchase is recorded; a null list counts as empty.
     */
    fun shouldShowBuyGroup() = run {
        if (checkOfferAvailable() && goodsListLiveData.value?.isNotEmpty() == true && !hasDoLowPrice) {
            true
        } else {
            false
        }
    }

    /**
     * Every locally built product uses the "US$" currency, an empty second field and nulls for the
     * remaining optional fields.
     */
    fun createGood(
        name: String,
        diamond: Int,
        price: Float,
        diamondExtra: String,
    ) = GemProduct(name, "", diamond, "US$", price, null, diamondExtra, null)


    /**
     * Exposes the live list, so callers see later clears and refills.
     */
    val groupGoods get() = groupGoodsList

    /**
     * Returns a sorted copy, leaving goodsList in its stored order.
     */
    val sortedGoods: ArrayList<GemProduct>
        get() = ArrayList(goodsList).apply {
            // oneTimeOffer goes first, limitedOffer second, and the rest by ascending price, e.g.
            // 9.99 and 4.99 order as 4.99 then 9.99; an exception while comparing treats the pair
            // as equal.
            sortWith { a, b ->
                // 比较两个商品的大小
                try {
                    when {
                        // 1. 一次性优惠套餐排最前
                        a.productId == ProductIds.oneTimeOffer -> -1
                        b.productId == ProductIds.oneTimeOffer -> 1
                        // 2. 限时套餐其次
                        a.productId == ProductIds.limitedOffer -> -1
                        b.productId == ProductIds.limitedOffer -> 1
                        // 3. 其余按价格升序
                        else -> a.price.compareTo(b.price)
                    }
                } catch (e: Exception) {
                    0
                }
            }
        }


    fun getFirstGoods() = goodsListLiveData.value?.firstOrNull()

    /**
     * Prefers the store price string; otherwise builds one from the local price, e.g. "$4.99", or
     * "$9.99" when the id is not in goodsList.
     */
    fun getGoodsPrice(bean: GemProduct): String {
        return BillingManager.getPrice(bean.productId)
            ?: ("$" + (goodsList.firstOrNull { it.productId == bean.productId }?.price ?: 9.99))
    }


    /**
     * Picks the first three eligible products after sorting, which are the three cheapest; any
     * missing position falls back to gems150, gems400 or gems800 in that order.
     */
    fun getQuickTextGoods(): QuickTextGood {
        val sortedGoods = sortedGoods
        // 剔除一次性优惠套餐、限时套餐和 type 为 1 的商品后的可选套餐
        val tmp = arrayListOf<GemProduct>()
        sortedGoods.forEach {
            if (it.type != 1 && it.productId != ProductIds.oneTimeOffer && it.productId != ProductIds.limitedOffer) {
                tmp.add(it)
            }
        }
        val id1 = tmp.getOrNull(0)?.productId ?: ProductIds.gems150
        val id2 = tmp.getOrNull(1)?.productId ?: ProductIds.gems400
        val id3 = tmp.getOrNull(2)?.productId ?: ProductIds.gems800

        // Each id is looked up in goodsList, and a locally built product is used when it is
        // absent.
        return QuickTextGood(arrayListOf(id1, id2, id3), hashMapOf<String, GemProduct>().apply {
            this[id1] = goodsList.firstOrNull { it.productId == id1 } ?: createGood(ProductIds.gems150, 150, 4.99f, "+50")
            this[id2] = goodsList.firstOrNull { it.productId == id2 } ?: createGood(ProductIds.gems400, 400, 9.99f, "+100")
            this[id3] = goodsList.firstOrNull { it.productId == id3 } ?: createGood(ProductIds.gems800, 800, 19.99f, "+200")
        })
    }

    // 是否购买过
    val isPurchased get() = purchaseCount > 0


    /**
     * 是否存在内购
     *
     * @param type 0 为一次性优惠，其他为内购套餐
     */
    fun checkOfferAvailable(type: Int = 0): Boolean {
        // Type 0 reads the one-time-offer flag; any other value reads the group-offer flag.
        return if (type == 0) hasOneTimeOffer else hasBuyGroupOneTimeOffer
    }


    /**
     * Checks run in order and the first failing one logs and returns false; a success sets
     * buyDialogShowTimes to -1, so it can succeed at most once and recharge-dialog openings stop
     * being counted.
     */
    fun buyGroup(): Boolean {
        if (!checkOfferAvailable()) {
            AppLogger2.log(this, "buyGroup", "不满足无内购行为")
            return false
        }
        // Gem count must be below 10, e.g. 9 passes and 10 fails.
        if (WalletManager.gemCount.toFloat() >= 10f) {
            AppLogger2.log(this, "buyGroup", "不满足钻石数小于10")
            return false
        }
        // Requires at least five counted openings of the gems dialog from openRecharge or
        // openGemsDialog.
        if (buyDialogShowTimes < 5) {
            AppLogger2.log(this, "buyGroup", "不满足触发5次以上充值弹窗")
            return false
        }
        if (buyDialogShowTimes == -1) {
            AppLogger2.log(this, "buyGroup", "不满足内购套餐弹窗只展示一次")
            return false
        }
        if (groupGoodsList.isNotEmpty()) {
            if (!checkOfferAvailable(1)) {
                AppLogger2.log(this, "buyGroup", "已经购买过内购套餐")
                return false
            }
            buyDialogShowTimes = -1
            return true
        } else {
            AppLogger2.log(this, "buyGroup", "没有获取到内购套餐商品列表")
            return false
        }
    }

    /**
     * Makes shouldShowBuyGroup false from now on, then posts event 40.
     */
    fun markGroupBought() {
        hasDoLowPrice = true
        EventBus.post(40, Unit)
    }


    /**
     * 如果今天还没有展示过 且 今天发送了 2 条消息 展示新人礼包
     */
    fun showNewUserDialog(activity: Activity) {
        // Day trace: first call moves the count 0 to 1 and returns, second call reaches 2, marks
        // -1 and shows the dialog, later calls that day return early; the next day resets the
        // count to 0.
        if (activity.isDestroyed || activity.isFinishing) return

        if (newUserGiftLiveData.value == null) {
            AppLogger2.log(this, "NewUserDialog", "没有拿到礼包内容（可能是已经领取），不展示")
            return
        }

        if (!DateUtil.isSameDay(ClockUtil.now(), lastSendMessageTime)) {
            lastSendMessageTimes = 0
        }
        // Updated before the -1 check, so every call that passed the gift check counts for the day
        // comparison.
        lastSendMessageTime = ClockUtil.now()

        if (lastSendMessageTimes == -1) {
            AppLogger2.log(this, "NewUserDialog", "当天已经展示过了，不展示")
            return
        }
        lastSendMessageTimes++

        if (lastSendMessageTimes < 2) {
            AppLogger2.log(this, "NewUserDialog", "用户每日首次没有成功发送 2 条消息，不展示")
            return
        }
        lastSendMessageTimes  = -1
        newUserGiftLiveData.value?.let {
            NewUserGiftDialog(activity, it).show()
        }
    }

    /**
     * 打开限时低价充值界面
     */
    fun openLowPriceRecharge(activity: Activity, scene: Int, statisticsTargetUserId: String) {
        LowPriceRechargeActivity.start(activity, scene, statisticsTargetUserId)
    }

    /**
     * 打开充值界面：满足条件时打开低价充值，否则打开充值列表
     */
    fun openRecharge(activity: Activity, scene: Int, statisticsTargetUserId: String) {
        // Scenes 56 and 67 always go to the gems list, even when the low-price screen would
        // qualify.
        if (shouldShowBuyGroup() && scene != 56 && scene != 67) {
            openLowPriceRecharge(activity, scene, statisticsTargetUserId)
        } else {
            if (buyDialogShowTimes != -1) {
                buyDialogShowTimes++
            }
            MyGemsDialogActivity.start(activity, scene, statisticsTargetUserId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the gift makes showNewUserDialog return early until getDataFromNet fetches it
        // again.
        newUserGiftLiveData.value = null
    }

    /**
     * 打开充值列表
     */
    fun openGemsDialog(activity: Activity, scene: Int, statisticsTargetUserId: String) {
        if (buyDialogShowTimes != -1) {
            buyDialogShowTimes++
        }
        MyGemsDialogActivity.start(activity, scene, statisticsTargetUserId)
    }


    fun updateGoods() {
        // Fire-and-forget on appScope; the caller does not wait for the refresh.
        appScope.launch {
            refreshData()
        }
    }


    /**
     * A null response changes nothing.
     */
    override fun handleData(response: GoodsListResponse?, isMemory: Boolean) {
        response?.let { data ->
            val old = hasOneTimeOffer
            // Map keys are unique, so this is 0 or 1; hasOneTimeOffer becomes true when it is 0.
            val sold = data.purchaseRecords?.keys?.count { it == ProductIds.oneTimeOffer } ?: 0
            goodsList.clear()
            goodsList.addAll(data.goods)
            goodsLiveData.value = goodsList
            purchaseCount = data.payCount
            hasOneTimeOffer = sold == 0
            // 一次性优惠刚被购买后，做相关的业务处理
            if (old && !hasOneTimeOffer) {
                // 延迟 600 毫秒后切到主线程处理
                appScope.launch {
                    delay(600)
                    withContext(Dispatchers.Main) {
                        ChatGuideHelper.refresh()
                    }
                }
            }
        }
    }


    /**
     * Failures of the gift, group and low-price requests are not returned; only the regular goods
     * request decides the result.
     */
    override suspend fun getDataFromNet(): ApiResult<GoodsListResponse> {

        // 新用户礼包
        val newGiftResponse = tryNetRequest {
            ApiClient.service.gemBonus(EmptyRequest())
        }
        if (newGiftResponse.isSuccess) {
            newUserGiftLiveData.value = newGiftResponse.data
        }

        val groupGoodsResponse = tryNetRequest {
            ApiClient.service.groupGoods(EmptyRequest())
        }
        if (groupGoodsResponse.isSuccess) {
            trialUser = groupGoodsResponse.data?.ids?.isNotEmpty() ?: false
            // Refreshes the wallet when the group list is non-empty or the billing client is not
            // ready.
            if (trialUser || !BillingManager.isReady(AppContextHolder.context)) {
                WalletManager.refresh()
            }
        }
        try {
            // Loads the cached group list first so it has content if the network request fails;
            // clear runs before parsing, so a bad cache leaves the list empty.
            if (goodsGroupCache != "") {
                groupGoodsList.clear()
                groupGoodsList.addAll(
                    GsonHolder.gson.fromJson(goodsGroupCache, object : TypeToken<List<GemProduct>>() {})
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 内购套餐商品
        val goodsResponse = tryNetRequest {
            ApiClient.service.goods(GoodsRequest(1))
        }
        if (goodsResponse.isSuccess) {
            goodsResponse.data?.let {
                // True when recorded purchase counts sum to 0, e.g. {a: 1} gives false.
                hasBuyGroupOneTimeOffer = (it.purchaseRecords?.values?.sum() ?: 0) == 0
                // The cache is replaced only on a successful response with data.
                goodsGroupCache = GsonHolder.gson.toJson(it.goods)
                groupGoodsList.clear()
                groupGoodsList.addAll(it.goods)
            }
        }

        // 低价充值商品
        val goodsLowPriceResponse = tryNetRequest {
            ApiClient.service.goods(GoodsRequest(5))
        }
        if (goodsLowPriceResponse.isSuccess) {
            goodsLowPriceResponse.data?.let {
                hasDoLowPrice = (it.purchaseRecords?.values?.sum() ?: 0) > 0
                goodsListLiveData.value = it.goods
            }
        }

        // 常规商品列表，作为结果返回
        return tryNetRequest {
            ApiClient.service.goods(GoodsRequest(0))
        }

    }

}
