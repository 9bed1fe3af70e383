/*
 * Singleton callback that accepts an Int and does nothing with it.
 */
package app.agora.call

object IgnoreIntHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // 不处理
    }

}
