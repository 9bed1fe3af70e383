/*
 * Signals completion by passing code 100 with no message and no gift.
 */
package app.gift

/**
 * 以结果码 100 回调
 */
class SuccessCallback(
    private val callback: GiftUtil.GiftResultCallback
) : () -> Unit {

    override fun invoke() {
        callback.onResult(100, null, null)
    }
}
