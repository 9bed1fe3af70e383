/*
 * Callback that receives gesture events with distances and can be reset.
 */
package app.gesture

interface GestureCallback {
    fun onGesture(
        tag: String,
        gesture: Int,
        type: Int,
        distancex: Float,
        distancey: Float
    )

    fun reset()
}
