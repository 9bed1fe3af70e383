package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.appScope
import com.lorrebex.libs.net.tryNetRequest
import kotlinx.coroutines.launch

/** The signed-in user's wallet as the server keeps it: the gem balance. */
object WalletManager {
    val gemsLiveData = MutableLiveData(0L)

    val instance get() = this

    val gemsNumberLiveData: LiveData<Long> get() = gemsLiveData

    val gemCount: Long get() = gemsLiveData.value ?: 0L

    fun getBalance(): Long = gemCount

    fun getBalanceLiveData(): LiveData<Long> = gemsLiveData

    /** Reads the balance from the server; a failure keeps the one shown. */
    fun refresh() {
        appScope.launch {
            val result = tryNetRequest { ApiClient.service.getWallet(EmptyRequest()) }
            if (result.isSuccess) result.data?.let { gemsLiveData.value = it.gems; wallet = it }
        }
    }

    /** Reads the balance and the bag from the server. */
    fun refreshBalance() {
        refresh()
        refreshWallet()
    }

    /** The wallet as last loaded: its call incomes. */
    private var wallet: com.lorrebex.libs.net.WalletResponse? = null

    fun getVoiceCallIncome(): Float = wallet?.voiceIncome ?: 0f

    fun getVideoCallIncome(): Float = wallet?.videoIncome ?: 0f

    /** The gifts in the user's bag, as last loaded. */
    val bagLiveData = MutableLiveData<List<gift.Gift>>(emptyList())

    fun getBackpackGifts(): List<gift.Gift> = bagLiveData.value.orEmpty()

    fun hasBackpackGift(giftId: Int, count: Int): Boolean = getBackpackGifts().any { it.id == giftId && it.count >= count }

    fun hasEnough(giftId: Int, count: Int): Boolean = hasBackpackGift(giftId, count)

    /** The cards the user holds (a chat card opens a strike-up), by name, and those used; the points earned. */
    private val items = HashMap<String, Int>()
    private val used = HashMap<String, Int>()
    val pointsLiveData = MutableLiveData(0)

    fun getItemCount(name: String): Int = items[name] ?: 0

    fun addItemCount(name: String, delta: Int) = items.merge(name, delta, Int::plus)

    fun addUsedCount(name: String, count: Int) = used.merge(name, count, Int::plus)

    /** The latest card and bag reloads: only the newest one's answer is taken. */
    private val cardsRequest = java.util.concurrent.atomic.AtomicInteger()
    private val bagRequest = java.util.concurrent.atomic.AtomicInteger()

    fun refreshBackpack() {
        val request = cardsRequest.incrementAndGet()
        appScope.launch {
            val result = tryNetRequest { ApiClient.service.getCards(EmptyRequest()) }
            if (result.isSuccess && request == cardsRequest.get()) result.data?.let { items.clear(); items.putAll(it) }
        }
    }

    fun refreshPoints() {
        appScope.launch {
            val result = tryNetRequest { ApiClient.service.getPoints(EmptyRequest()) }
            if (result.isSuccess) result.data?.let { pointsLiveData.value = it }
        }
    }

    /** Reads the bag from the server. */
    fun refreshWallet() {
        val request = bagRequest.incrementAndGet()
        appScope.launch {
            val result = tryNetRequest { ApiClient.service.getBag(EmptyRequest()) }
            if (result.isSuccess && request == bagRequest.get()) bagLiveData.value = result.data.orEmpty()
        }
    }
}
