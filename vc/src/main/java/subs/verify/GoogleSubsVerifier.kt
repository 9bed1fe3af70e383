/*
 * Reports a Google Play subscription to the server and retries after failures. Each
 * startVerification builds a GoogleSubsRequest from the Android ID, the package name and the
 * constructor values. Success passes true to resultCallback. A failure schedules message 10101 six
 * seconds later on a main-looper Handler, and handleMessage turns that message into another
 * attempt.
 */
package subs.verify

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import com.obnotro.common.XLog
import com.obnotro.vc.bean.GoogleSubsRequest

class GoogleSubsVerifier(
    private val context: Context,
    private val orderId: String,
    private val token: String,
    private val productId: String
) : Handler.Callback {

    private val repository = ServiceFactory.getService(ApiService::class.java)

    var resultCallback: ((Boolean) -> Unit)? = null

    private var retryHandler: Handler? = null
    /**
     * Counts every attempt on this instance and is never reset. When the tenth attempt fails, the
     * count is 10, so the verifier passes false to resultCallback instead of scheduling another
     * try.
     */
    private var retryCount = 0

    fun startVerification() {
        retryCount++

        CommonUtils.launchRequest(
            {
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val packageName = context.packageName
                val request = GoogleSubsRequest(
                    gid = androidId,
                    packageName = packageName,
                    token = token,
                    orderId = orderId,
                    skuId = productId
                )
                repository.reportGoogleSubscription(request)
            },
            { it ->
                resultCallback?.invoke(true)
            },
            { code, msg ->
                XLog.log("SubsMgr", "googleSubs fail code:$code  msg:$msg")
                // 失败后每隔 6 秒重试，共尝试 10 次后放弃
                if (retryCount < 10) {
                    if (retryHandler == null) {
                        // Created once on the first failure and reused, so every retry message
                        // goes to this object's handleMessage.
                        retryHandler = Handler(Looper.getMainLooper(), this)
                    }
                    retryHandler?.sendEmptyMessageDelayed(10101, 6000)
                } else {
                    retryHandler?.removeCallbacksAndMessages(null)
                    resultCallback?.invoke(false)
                }
            }
        )
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only message 10101 starts another attempt; any other message returns false, meaning it
        // was not handled.
        if (msg.what == 10101) {
            startVerification()
            return true
        }
        return false
    }
}
