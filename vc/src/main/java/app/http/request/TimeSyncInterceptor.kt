/*
 * OkHttp interceptor that estimates the offset between the server clock and
 * SystemClock.elapsedRealtime from the response Date header and stores it in ServerTimeSync. Only
 * a round trip faster than every earlier one updates the offset, because a shorter latency bounds
 * the error more tightly.
 */
package app.http.request

import android.os.SystemClock
import app.image.ServerTimeSync
import okhttp3.Interceptor
import okhttp3.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TimeSyncInterceptor : Interceptor {

  @Volatile
  private var minLatency = Long.MAX_VALUE

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val t0 = SystemClock.elapsedRealtime()

    val response = chain.proceed(request)

    val t1 = SystemClock.elapsedRealtime()
    val latency = t1 - t0

    // 只选用 延迟最小 的那个响应里的 Server_Date 来做校准，误差最小
    if (latency < minLatency) {
      // minLatency drops even when the header is missing or unparsable, so that response still
      // sets the bar.
      minLatency = latency
      val serverDateHeader = response.headers["Date"]
      if (!serverDateHeader.isNullOrEmpty()) {
        val serverTimeMs =
          try {
            SimpleDateFormat(
              "EEE, dd MMM yyyy HH:mm:ss zzz",
              Locale.US
            ).parse(serverDateHeader)?.time
          } catch (e: ParseException) {
            null
          }
        if (serverTimeMs != null) {
          // The offset is measured against receipt time t1: a server time of 1,000,000 ms with t1
          // = 400,000 gives an offset of 600,000.
          val offset = serverTimeMs - t1
          ServerTimeSync.offsetMs = offset
          ServerTimeSync.isSynced = true
        }
      }
    }
    return response
  }

}
