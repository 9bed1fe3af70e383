/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package app.http.request

object UnitNoArgAction : () -> Unit {
    override fun invoke()
    {
        return
    }
}
