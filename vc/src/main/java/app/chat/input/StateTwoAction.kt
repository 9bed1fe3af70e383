/*
 * Callable that moves its InputTranslateView into state 2 when invoked.
 */
package app.chat.input

/**
 * 状态2的操作lambda
 */
class StateTwoAction(private val owner: InputTranslateView) : () -> Unit {
    override operator fun invoke() {
        owner.updateState(2)
    }
}
