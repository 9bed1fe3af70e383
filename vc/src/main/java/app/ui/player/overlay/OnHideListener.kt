/*
 * FloatingView.hide calls onHide once the slide-out ends, after OverlayDetachRunnable runs.
 */
package app.ui.player.overlay

/** Told when a floating view has finished hiding. */
interface OnHideListener {
    fun onHide()
}
