/*
 * Gives every cell the same inset on all four sides, so spacing 8 puts 16 px between neighbours
 * and 8 px at the edges.
 */
package itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing of [spacing] px around the cells of a grid. */
class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
