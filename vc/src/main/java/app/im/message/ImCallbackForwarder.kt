package app.im.message

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Passes an SDK V2TIMCallback's success or error, with code and description, on to an ImCallback.
 */
class ImCallbackForwarder(
    private val callback: ImCallback
) : V2TIMCallback {

    override fun onSuccess() {
        callback.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        callback.onError(code, desc)
    }
}
