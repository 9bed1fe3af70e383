/*
 * Shows only a bare ProgressBar in a dialog, with no frame around it.
 */
package app.ui.dialog.click

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/** A spinning progress indicator on a clear background that the user cannot dismiss. */
class ProgressDialog(context: Context) : AppCompatDialog(context) {
    init {
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With setCancelable(false), neither back nor an outside tap closes it, so whoever shows
        // it must dismiss it.
        setCancelable(false)
    }
}
