/*
 * Puts the same inset on all four sides of each slot, so neighbouring slots are two insets apart:
 * 6 gives 12.
 */
package photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same gap (in pixels) around every photo slot. */
class PhotoSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
