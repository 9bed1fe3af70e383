/*
 * A single-argument callback that accepts any nullable value and ignores it.
 */
package app.http.request

object UnitValueAction : (Any?) -> Unit {
    override fun invoke(p1: Any?)
    {
        return
    }
}
