/*
 * Keeps the decoration screens' data in LiveData and sends results as events. Store lists feed
 * tabLiveData and DressManager; owned lists feed dressListData and DressConfigManager's map.
 * Purchases and wearing post their server code under BUY or WEAR whether they succeed or not,
 * leaving the screen to judge the code. buyGoods wears on currentTab, which is whichever tab
 * setCurrentTab or selectTab set last.
 */
package com.lorrebex.qb.features.decoration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.DressBuyRequest
import com.lorrebex.libs.net.DressItem
import com.lorrebex.libs.net.DressListRequest
import com.lorrebex.libs.net.DressPrice
import com.lorrebex.libs.net.DressWearRequest
import com.lorrebex.libs.net.OwnedDress
import com.lorrebex.qb.manager.DressConfigManager
import com.lorrebex.qb.manager.DressManager
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/**
 * The store's and the user's decorations, by tab (0 head wear, 1 card frame, 2 vehicle, 3 bubble): lists, buying and
 * wearing. A purchase answers with a [BuySuccessEvent], wearing or taking off with a [WearSuccessEvent].
 */
class DressStoreViewModel : BaseViewModel() {
    class WearSuccessEvent(val code: Int, val type: Int, val dressId: String) {
        val verifyType: Int get() = type
    }

    class BuySuccessEvent(val code: Int, val goodsId: String, val currency: String)

    /**
     * Each value is paired with its tab, since loads started for different tabs may finish in any
     * order.
     */
    val tabLiveData = MutableLiveData<Pair<Int, List<DressItem>>>()
    val dressListData = MutableLiveData<Pair<Int, List<OwnedDress>>>()

    /**
     * Both ids equal WEAR (1) and BUY is 2, so the screen tells the two events apart by id.
     */
    val wearSuccessType: Int = WEAR
    val wearEventId: Int = WEAR
    val buyEventId: Int = BUY

    private var currentTab = 0

    /** The store tab [tab]: its decorations. */
    fun setCurrentTab(tab: Int) {
        currentTab = tab
        viewModelScope.launch {
            val result = request { ApiClient.service.getDressStore(DressListRequest(tab)) }
            // A failed or empty answer changes nothing and posts nothing.
            val list = result.data ?: return@launch
            DressManager.put(list)
            tabLiveData.value = tab to list
        }
    }

    /** The user's own tab [tab]: the decorations owned. */
    fun selectTab(tab: Int) {
        currentTab = tab
        viewModelScope.launch {
            val result = request { ApiClient.service.getMyDresses(DressListRequest(tab)) }
            val list = result.data ?: return@launch
            // Each owned decoration is cached by its id, replacing any earlier entry.
            list.forEach { DressConfigManager.dressConfigMap[it.id] = it }
            dressListData.value = tab to list
        }
    }

    /** Buys [price]'s goods of the store tab [tab] with [currency] ("diamond" or "integral"). */
    fun requestPurchase(price: DressPrice, currency: String, tab: Int) {
        viewModelScope.launch {
            showLoading()
            val result = request { ApiClient.service.buyDress(DressBuyRequest(price.goodsId, currency)) }
            dismissLoading()
            // Posted before the reload, with the raw code, for failure as well as success.
            postEvent(BaseEvent.BaseEventData(BUY, BuySuccessEvent(result.code, price.goodsId, currency)))
            // On success the store tab is reloaded, which also moves currentTab to tab.
            if (result.isSuccess()) setCurrentTab(tab)
        }
    }

    /** Wears the decoration [dressId] just bought with [goodsId]. */
    fun buyGoods(goodsId: String, dressId: String) = wearOrTakeOff(currentTab, dressId)

    /** Wears [dressId] of tab [tab]; an empty id takes the worn one off. */
    fun wearOrTakeOff(tab: Int, dressId: String) {
        viewModelScope.launch {
            val result = request { ApiClient.service.wearDress(DressWearRequest(tab, dressId)) }
            // The event echoes tab and dressId, so the screen knows which item changed, whether or
            // not the call succeeded.
            postEvent(BaseEvent.BaseEventData(WEAR, WearSuccessEvent(result.code, tab, dressId)))
        }
    }

    companion object {
        const val WEAR = 1
        const val BUY = 2
    }
}
