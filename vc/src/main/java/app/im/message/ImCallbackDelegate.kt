package app.im.message

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Adapts an SDK V2TIMCallback to ImCallback by passing both outcomes straight through.
 */
class ImCallbackDelegate(
    private val callback: ImCallback
) : V2TIMCallback {

    override fun onSuccess() {
        callback.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        callback.onError(code, desc)
    }
}
