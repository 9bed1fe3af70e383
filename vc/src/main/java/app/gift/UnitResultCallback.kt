/*
 * Ignores the code and the message and only runs onResult, if one was given.
 */
package app.gift

/**
 * 统一结果回调
 */
class UnitResultCallback(
    private val onResult: (() -> Unit)?
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        onResult?.invoke()
    }
}
