/*
 * Wraps AlertDialog with setters that take resource ids for the title, the message and two
 * buttons. Several of these setters are aliases for the same call.
 */
package dialog

import android.app.AlertDialog
import android.content.Context

/** A title, a message and up to two buttons; each button closes the dialog after its action. */
open class ConfirmDialog(context: Context) : AlertDialog(context) {
    /**
     * Applied in onStart, because the AlertDialog's buttons can be looked up only once the dialog
     * is being shown.
     */
    private var positiveColor: Int? = null

    fun setTitleRes(resId: Int) = setTitle(resId)

    fun setContent(text: CharSequence) = setMessage(text)

    fun setContent(resId: Int) = setMessage(context.getString(resId))

    fun setPositiveButton(resId: Int, onClick: () -> Unit = {}) =
        setButton(BUTTON_POSITIVE, context.getString(resId)) { _, _ -> onClick() }

    /**
     * Sets the color and a positive button whose click only closes the dialog.
     */
    fun setPositiveButton(resId: Int, color: Int) {
        positiveColor = color
        setPositiveButton(resId)
    }

    fun setNegativeButton(resId: Int, onClick: () -> Unit = {}) =
        setButton(BUTTON_NEGATIVE, context.getString(resId)) { _, _ -> onClick() }

    /** The confirm button in [color] when given. */
    fun setPositive(resId: Int, color: Int? = null, onClick: () -> Unit = {}) {
        // A null color keeps any color set earlier rather than clearing it.
        if (color != null) positiveColor = color
        setPositiveButton(resId, onClick)
    }

    fun setNegative(resId: Int, onClick: () -> Unit = {}) = setNegativeButton(resId, onClick)

    fun setConfirmButton(textRes: Int, onClick: () -> Unit = {}) = setPositiveButton(textRes, onClick)

    fun setCancelButton(textReS: Int, onClick: () -> Unit = {}) = setNegativeButton(textReS, onClick)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the color is applied again each time the dialog is shown.
        positiveColor?.let { getButton(BUTTON_POSITIVE)?.setTextColor(it) }
    }
}
