/*
 * Each show builds a new two-item list dialog: row 0 runs the gallery listener and the other row
 * runs the camera one. Cancel closes without calling either, and an unset listener does nothing.
 */
package picker

import android.app.Activity
import android.app.AlertDialog
import com.lorrebex.qb.R

/** Asks where a photo comes from: the gallery ("pick") or the camera ("take"). */
class PhotoSourceDialog(private val activity: Activity) {
    private var onPick: (() -> Unit)? = null
    private var onTake: (() -> Unit)? = null

    fun setOnPickClick(listener: () -> Unit) { onPick = listener }
    fun setOnTakeClick(listener: () -> Unit) { onTake = listener }

    fun show() {
        AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.photo_source_gallery), activity.getString(R.string.photo_source_camera))) { _, which ->
                if (which == 0) onPick?.invoke() else onTake?.invoke()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
