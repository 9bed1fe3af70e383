/*
 * Adapts an optional no-argument callback into a (Unit) -> Unit function; a null callback makes
 * invoking it a no-op.
 */
package app.message.follow

/**
 * 回调执行器函数
 */
class ActionInvokerFunction(private val callback: (() -> Unit)?) : (Unit) -> Unit{
    override fun invoke(p1: Unit) {
        callback?.invoke()
    }
}
