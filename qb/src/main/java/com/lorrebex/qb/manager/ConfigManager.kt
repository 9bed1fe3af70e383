/*
 * Fetches six remote configuration keys and spreads them into preference-backed properties,
 * LiveData and a URL lookup table. getDataFromNet sends the key list and turns failures into coded
 * ApiResults through errorResult, reporting each unsuccessful result to
 * AppDispatchers.handleError. handlerData indexes the returned items by key and updates each
 * setting, falling back to defaults for absent or malformed values. parseUrls rebuilds urlMap from
 * the persisted urlsConfig JSON. It runs before each fetch and after each handlerData, so getUrl
 * can answer from the stored config before the network responds.
 */
package com.lorrebex.qb.manager

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.ConfigItem
import com.lorrebex.libs.net.ConfigRequest
import com.lorrebex.libs.net.ConfigResponse
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

object ConfigManager : BaseNetManager<ConfigResponse>("hmyxT3S29dmshsYq") {

    /**
     * Filled only by parseUrls; a tag missing from the JSON is stored as "" by optString.
     */
    private val urlMap = ArrayMap<String, String>()
    private var femaleLimit: Int = 20
    private var agencyEntrance = MutableLiveData<Boolean>()
    private var weekTask = MutableLiveData<Map<String, String?>>()

    public override fun handlerData(resObj: ConfigResponse?, isSuccess: Boolean) {
        // If a key appears more than once, the last item wins.
        val dataMap = HashMap<String, ConfigItem>()
        for (item in resObj?.items ?: emptyList()) {
            dataMap[item.key] = item
        }

        // When Yaya_urls is absent, urlsConfig becomes "", parseUrls then does nothing, and urlMap
        // keeps its earlier entries.
        urlsConfig = dataMap["Yaya_urls"]?.value ?: ""
        parseUrls()

        // A non-numeric value such as "abc" falls back to 20. agency_entrance is true only for the
        // exact string "true", while toBoolean accepts any case.
        femaleLimit = dataMap["female_limitation"]?.value?.toIntOrNull() ?: 20
        agencyEntrance.postValue(dataMap["agency_entrance"]?.value == "true")
        needVerifyReward = dataMap["verify_2reward"]?.value?.toBoolean() ?: false
        // Only a present key changes the stored value. getInt throws if the JSON has no "max"
        // field.
        dataMap["auto_verify_similar"]?.value?.let {
            autoBVerifySimilar = JSONObject(it).getInt("max")
        }

        // With no Yaya_weektask value, Gson gets an empty string and null is posted.
        weekTask.postValue(GsonHolder.get().fromJson(dataMap["Yaya_weektask"]?.value ?: "", HandlerDataTypeToken().type))
    }

    /**
     * These values persist across launches, with defaults "", 80 and false.
     */
    private var urlsConfig: String by PrefBoolean.create("VVJMX0NPTkZJRw", "")
    var autoBVerifySimilar: Int by PrefBoolean.create("xNlu5bFqJL5xCOOr", 80)
    var needVerifyReward: Boolean by PrefBoolean.create("C2G9o0UyBZIDkzOB", false)
    val needVerifyReward2: Boolean get() = needVerifyReward

    fun parseUrls() {
        if (urlsConfig != "") {
            try {
                val json = JSONObject(urlsConfig)
                urlMap["balance_url"] = json.optString("balance_url")
                urlMap["guide_helper"] = json.optString("guide_helper")
                urlMap["scams_url"] = json.optString("scams_url")
                urlMap["agency_url"] = json.optString("agency_url")
                urlMap["ms_sign_up"] = json.optString("ms_sign_up")
                urlMap["help_url"] = json.optString("help_url")
                urlMap["share_link"] = json.optString("share_link")
                urlMap["superstar_url"] = json.optString("superstar_url")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAgencyEntrance() = agencyEntrance

    fun getWeekTask(): MutableLiveData<Map<String, String?>> = weekTask

    override suspend fun refresh() {
        loadData()
    }

    override suspend fun getDataFromNet(): ApiResult<ConfigResponse> {
        // Loads the persisted URLs first so getUrl works even if the request fails.
        parseUrls()
        return try {
            val response = ApiClient.service.fetchConfig(
                ConfigRequest(
                    listOf(
                        "Yaya_urls",
                        "female_limitation",
                        "agency_entrance",
                        "Yaya_weektask",
                        "auto_verify_similar",
                        "verify_2reward"
                    )
                )
            )

            if (response.isSuccessful) {
                response
            } else {
                // A non-successful response is thrown, so it follows the same mapping as transport
                // errors.
                throw ApiException(response.code, response.message)
            }
        } catch (e: Exception) {
            errorResult(e)
        }.apply {
            if (!isSuccessful) {
                AppDispatchers.handleError(this, false)
            }
        }
    }

    /**
     * HTTP 400 maps to -100 and other HTTP codes to -200, with the error body kept as the message
     * and parsed if possible. SSLHandshakeException extends IOException, so it must be tested
     * before the I/O branch to keep -300.
     */
    private fun errorResult(e: Exception): ApiResult<ConfigResponse> {
        val result = ApiResult<ConfigResponse>()

        result.setError(e)

        if (e is ApiException) {
            result.code = e.code()
            result.message = e.message()
        } else if (e is HttpException) {
            result.code = if (e.code() == 400) -100 else -200
            val errorBody = e.response()?.errorBody()?.string()

            if (errorBody != null) {
                result.message = errorBody
                try {
                    result.data = GsonHolder.get().fromJson(errorBody, ConfigResponse::class.java)
                } catch (ignore: Exception) {
                    result.data = null
                }
            }
        } else if (e is SSLHandshakeException) {
            result.code = -300
        } else if (e is SocketTimeoutException || e is UnknownHostException || e is IOException) {
            result.code = -200
        } else if (e is JsonParseException) {
            result.code = -400
        } else {
            result.code = -500
        }

        return result
    }

    /**
     * Unknown tags return "".
     */
    fun getUrl(urlTag: String) = urlMap[urlTag] ?: ""

    val femaleLimitation get() = femaleLimit

    /** The messages a man without VIP may send a day. */
    var dailySendLimit = 50
}
