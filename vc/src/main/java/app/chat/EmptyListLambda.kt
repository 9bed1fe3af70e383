/*
 * Accepts a list of any element type and does nothing with it.
 */
package app.chat

internal object EmptyListLambda : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
    }
}
