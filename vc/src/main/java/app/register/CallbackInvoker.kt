package app.register

/**
 * Wrapper for callback invocation
 */
class CallbackInvoker(
    private val callback: Function0<Unit>
) : Function0<Unit> {
    
    /**
     * Adapts a plain callback so it can be handed to the wallet update.
     */
    override fun invoke() = callback.invoke()
}
