/*
 * Forwards each OkHttp log line to XLog at debug level under the tag "HttpClient".
 */
package account.http

import com.obnotro.common.XLog
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        XLog.d("HttpClient",message);
    }
}
