/*
 * Backs the recommend screen by loading recommended countries, boost items and a short list of
 * premium star profiles from the API, and by joining two ad banner lists, each published through
 * its own LiveData. Every network call goes through request, which turns a non-success result or a
 * thrown exception into an ApiResult with an error code. Callers then only check isSuccess, pass
 * failures to AppDispatchers.handleError and fall back to empty or unchanged data. Boost items are
 * shown from a preference cache first, then replaced and cached again from the network. The banner
 * observer that observeStarSources registers on event 32 is unregistered in onCleared.
 */
package com.lorrebex.qb.features.home.recommend

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.net.BoostItem
import com.lorrebex.libs.net.BoostResponse
import com.lorrebex.libs.net.CountryResponse
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.LegacyStarResponse
import com.lorrebex.libs.net.StarListResponse
import com.lorrebex.libs.net.StarProfile
import com.lorrebex.libs.net.StarRequest
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.features.ad.AdManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeProvider
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RecommendViewModel : BaseViewModel() {
    private val api = ApiClient.service
    private val recommendations = MutableLiveData<List<StarProfile>>()
    private val mergedStars = MutableLiveData<List<BannerBean>>()
    private val boostList = MutableLiveData<List<BoostItem>>()
    /**
     * Holds the JSON of the last boost list that loaded successfully; an empty value means nothing
     * is cached, and loadBoost then skips the cached step.
     */
    var cacheBoost: String by PrefBoolean("Qk9PU1RfQ0FDSEU", "")
        private set
    private var countryOptions = MutableLiveData<List<String>>()

    fun getMergedStars(): MutableLiveData<List<BannerBean>> {
        return mergedStars
    }

    fun getBoostList(): MutableLiveData<List<BoostItem>> {
        return boostList
    }

    fun getRecommendations(): MutableLiveData<List<StarProfile>> {
        return recommendations
    }

    /**
     * Publishes only country codes that match a known region code, ignoring case, capped at 15; if
     * the server list is empty or the call fails, countryOptions is left unchanged.
     */
    fun getRecommendCountry() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val resp = request(CountryResponse::class.java) { api.getRecommendCountries(EmptyRequest()) }
            if (!resp.isSuccess()) {
                AppDispatchers.handleError(resp, false)
            }
            if (resp.isSuccess()) {
                val list = resp.getData()?.getCountries()
                if (!list.isNullOrEmpty()){
                    val countries = RegionCodeProvider().getRegionList()
                    val find = list.filter { c ->
                        countries.any { p -> p.getCode().uppercase() == c.uppercase() }
                    }
                    // If the only match is the user's own country, an empty list is published,
                    // e.g. find = ["US"] with getCountry2() == "US"; this comparison is
                    // case-sensitive, unlike the filter above.
                    val result = if (find.size == 1 && find[0] == LoginUserManager.getCountry2()){
                        listOf<String>()
                    }else{
                        // With 18 matches this keeps the first 15 in server order.
                        if (find.size >= 15){
                            find.subList(0, 15)
                        }else{
                            find
                        }
                    }
                    countryOptions.value = result
                }
            }
        }
    }

    fun getCountryOptions(): MutableLiveData<List<String>> {
        return countryOptions
    }

    /**
     * Banner lists arrive on event 32 tagged 0 or 3, and the captured locals keep the latest of
     * each; mergedStars is set only once both have arrived, banner 0 items first, and again on
     * every later update of either.
     */
    fun observeStarSources(){
        var banner_1:List<BannerBean>?=null
        var banner_3:List<BannerBean>?=null
        EventBus.event<Pair<Int, List<BannerBean>>>(32).observe(this) { (code, star) ->
            when (code) {
                0 -> {
                    banner_1 = star
                    if (banner_3!=null) {
                        mergedStars.value = banner_1!! + banner_3!!
                    }
                }
                3 -> {
                    banner_3 = star
                    if (banner_1!=null) {
                        mergedStars.value = banner_1!! + banner_3!!
                    }
                }
            }
        }
        AdManager.loadBanner(0)
        AdManager.loadBanner(3)
    }

    /**
     * Shows the cached list at once, then starts the network load.
     */
    fun loadBoost(){
        val cacheBoost2 = cacheBoost
        if (!TextUtils.isEmpty(cacheBoost2)) {
            val list = GsonHolder.gson.fromJson<List<BoostItem>>(cacheBoost2, object : TypeToken<List<BoostItem>>() {}.type)
            boostList.value = list
        }
        viewModelScope.launch {
            val response = request(BoostResponse::class.java) { ApiClient.service.getBoosts(
                EmptyRequest()
            ) }
            // On failure or null data the cached list stays on screen and the cache is not
            // overwritten.
            if (!response.isSuccess()) {
                AppDispatchers.handleError(response, false)
            }
            val data = response.getData()
            if (response.isSuccess() && data != null) {
                boostList.value = data.getList()
                cacheBoost = GsonHolder.gson.toJson(data.getList())
            }
        }
    }

    /**
     * Publishes at most 5 profiles; when the new logic is off, the legacy list is published as
     * received, with no filtering or cap.
     */
    fun loadPremiumStar() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            if (!PremiumStarLogic.isNewLogicEnabled()) {
                recommendations.value = loadLegacyPremiumStar()
                return@launch
            }
            val resp =
                request(StarListResponse::class.java) { api.getPremiumStars(StarRequest(true, 60)) }
            if (!resp.isSuccess()) AppDispatchers.handleError(resp, false)
            // A failed call gives an empty list, which sends selection into the backup branch
            // below.
            val list = if (resp.isSuccess()) resp.getData()?.getList() ?: emptyList() else emptyList()
            // Stars online within the last five minutes, one per user
            val recentOnline = list
                .filter { System.currentTimeMillis() - (it.getOnlineTime() ?: 0L) <= 5 * 60 * 1000 }
                .distinctBy { it.getUserId() }
                .take(5)
            // Example: 2 recently online stars give need = 3, and the first 3 merged stars whose
            // ids aren't among those 2 are appended; with 0 recent, the merge is randomized and
            // cut to 5.
            val finalList = when {
                recentOnline.isEmpty() -> {
                    val backup = loadComplementaryLogicPremiumStar()
                    PremiumStarLogic.merge(mainList = list, backupList = backup, isRandom = true)
                        .take(5)
                }
                // Only reached with exactly 5, since take(5) caps the list, so the shuffle just
                // reorders them.
                recentOnline.size >= 5 -> {
                    recentOnline.shuffled(Random)
                        .take(5)
                }
                else -> {
                    val need = 5 - recentOnline.size
                    val existingIds = recentOnline.map { it.getUserId() }.toSet()
                    val backupList = loadComplementaryLogicPremiumStar()
                    val backupTop3 = PremiumStarLogic.merge(
                        mainList = list,
                        backupList = backupList,
                        isRandom = false
                    )
                        .filter { it.getUserId() !in existingIds }
                        .take(need)
                    recentOnline + backupTop3
                }
            }
            recommendations.value = finalList
        }
    }

    /**
     * Used only when PremiumStarLogic says the new logic is off; failures yield an empty list.
     */
    private suspend fun loadLegacyPremiumStar(): List<StarProfile> {
        val resp = request(LegacyStarResponse::class.java) { api.getLegacyPremiumStars(EmptyRequest()) }
        if (!resp.isSuccess()) AppDispatchers.handleError(resp, false)
        return if (resp.isSuccess()) resp.getData()?.getList() ?: emptyList() else emptyList()
    }

    /**
     * Second source requested with isYour = false and used as backup for the merge; a failure
     * yields an empty list.
     */
    private suspend fun loadComplementaryLogicPremiumStar(): List<StarProfile> {
        val resp =
            request(StarListResponse::class.java) { api.getPremiumStars(StarRequest(isYour = false, count = 60)) }
        if (!resp.isSuccess()) AppDispatchers.handleError(resp, false)
        return if (resp.isSuccess()) resp.getData()?.getList() ?: emptyList() else emptyList()
    }

    /**
     * Never throws an ordinary Exception: success returns the result as is, and anything else
     * becomes an errorResult typed by type.
     */
    private suspend fun <T> request(
        type: Class<T>,
        block: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        return try {
            val resp = block()
            // Throwing here sends a non-success result through errorResult, which keeps its code
            // and message but drops its data and records the exception.
            if (!resp.isSuccess()) throw ApiException(resp.getCode(), resp.getMsg())
            resp
        } catch (t: Exception) {
            errorResult(t, type)
        }
    }

    // Maps a failed call to an ApiResult carrying an error code
    private fun <T> errorResult(t: Exception, type: Class<T>): ApiResult<T> {
        val r = ApiResult<T>()
        r.setException(t)
        // SSLHandshakeException is itself an IOException, so its branch must stay above the IO
        // branch to keep code -300; other IO failures give -200, JSON parse errors -400 and
        // anything else -500.
        when (t) {
            is ApiException -> {
                r.setCode(t.code)
                r.setMsg(t.msg)
            }
            is HttpException -> {
                // HTTP 400 maps to -100 and every other HTTP status to -200; the error body
                // becomes the message and is also parsed as type, with data left null if parsing
                // fails.
                r.setCode(if (t.code() == 400) -100 else -200)
                val response = t.response()?.errorBody()?.string()
                if (response != null) {
                    r.setMsg(response)
                    try { r.setData(GsonHolder.gson.fromJson(response, type)) } catch (_: Exception) { r.setData(null) }
                }
            }
            is javax.net.ssl.SSLHandshakeException -> r.setCode(-300)
            is java.net.SocketTimeoutException, is java.net.UnknownHostException, is java.io.IOException -> r.setCode(-200)
            is com.google.gson.JsonParseException -> r.setCode(-400)
            else -> r.setCode(-500)
        }
        return r
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the banner observer that observeStarSources registered on event 32.
        EventBus.event<Any?>(32).unregister(this)
    }
}
