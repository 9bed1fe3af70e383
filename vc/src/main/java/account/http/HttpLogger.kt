package account.http

import com.obnotro.common.XLog
import n.l0.a

/**
 * Every HTTP log line goes to XLog at debug level under the tag "HttpClient".
 */
class HttpLogger : a.b {
    override fun a(message: String) {
        XLog.d("HttpClient",message);
    }
}
