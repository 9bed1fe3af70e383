/*
 * A callback taking an Int and a String that ignores both and does nothing.
 */
package app.http.request

object UnitPairAction: (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        return
    }
}
