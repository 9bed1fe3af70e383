/*
 * Sends the output of OkHttp's logging interceptor to XLog under the "Update" tag.
 */
package app.update.api

import com.obnotro.common.XLog
import okhttp3.logging.HttpLoggingInterceptor

internal class UpdateLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        XLog.log("Update", message)
    }
}
