package app.im.message

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Forwards SDK results to an optional ImCallback; with a null callback both outcomes are dropped.
 */
class NullSafeCallbackForwarder(
    private val callback: ImCallback?
) : V2TIMCallback {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onError(code: Int, error: String?) {
        // A null SDK error text reaches the callback as an empty string.
        callback?.onError(code, error ?: "")
    }
}
