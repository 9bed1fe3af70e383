/*
 * Retrofit interface that POSTs an encrypted statistics payload. The product code, token and
 * client timestamp go as query parameters, and the reply is parsed as a StatisticsResponse.
 */
package statistic.upload

import com.obnotro.libs.statistics.bean.StatisticsResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StatisticApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("")
    fun upload(@Query("p") code: String, @Query("tk") token: String, @Query("time") time: Long, @Body memory: RequestBody): Call<StatisticsResponse>

}
