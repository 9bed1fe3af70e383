/*
 * A callable action that does nothing when invoked.
 */
package app.agora.ui.listeners

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
