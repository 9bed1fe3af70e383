/*
 * Retrofit callback that reduces an upload response to one Boolean and hands it to an optional
 * listener. Success means a parsed body whose sc equals "success" ignoring case. A null response,
 * a null body, any other sc value and a transport failure all yield false, and each is logged as
 * an error first.
 */
package statistic.upload

import android.text.TextUtils
import app.statistic.log.StatLogger
import com.obnotro.libs.statistics.bean.StatisticsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadCallback(var listener: ((Boolean) -> Unit)?) : Callback<StatisticsResponse> {

    override fun onResponse(call: Call<StatisticsResponse>, response: Response<StatisticsResponse>?) {
        val result = response?.body()?.let {
            val success = TextUtils.equals("success", it.sc?.toLowerCase())
            if (success.not()) {
                StatLogger.error("vc_Statistic", "upload fail code = ${it.sc}, msg = ${it.m}")
            }
            success
        } ?: false

        // A body that is present but rejected is logged twice: once with the server's sc and m,
        // and again here with the HTTP code.
        if (result.not()) {
            StatLogger.error("vc_Statistic", "upload fail code = ${response?.raw()?.code}, msg = ${response?.raw()?.message}")
        }

        listener?.invoke(result)
    }

    override fun onFailure(call: Call<StatisticsResponse>, t: Throwable?) {
        StatLogger.error("vc_Statistic", "upload fail msg = ${t?.message}, $t" )
        listener?.invoke(false)
    }

}
