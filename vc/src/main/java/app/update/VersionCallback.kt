/*
 * Adapts a Retrofit Callback<Version> to UpdateListener. Each outcome is logged under the "Update"
 * tag and forwarded when a listener is present.
 */
package app.update

import com.obnotro.common.XLog
import com.obnotro.libs.update.bean.Version
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VersionCallback(
    private val listener: UpdateListener?
) : Callback<Version> {
    override fun onFailure(
        call: Call<Version>?,
        t: Throwable?
    ) {
        XLog.log("Update", t?.message ?: "")
        // A null throwable or message is reported as "unknown error", while the log line gets an
        // empty string.
        listener?.onError(t?.message ?: "unknown error")
    }

    override fun onResponse(
        call: Call<Version>?,
        response: Response<Version>?
    ) {
        // Non-2xx responses reach onError with the HTTP reason phrase. A successful response can
        // still pass a null body to onSuccess.
        if (response != null && response.isSuccessful) {
            XLog.log("Update", "success")
            listener?.onSuccess(response.body())
        } else {
            XLog.log("Update", response?.message() ?: "unknown error")
            listener?.onError(response?.message() ?: "unknown error")
        }
    }
}
