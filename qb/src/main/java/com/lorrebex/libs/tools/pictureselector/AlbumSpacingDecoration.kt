/*
 * Gives every album cell the same inset on all four sides.
 */
package com.lorrebex.libs.tools.pictureselector

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A small gap around each cell of the album grid. */
class AlbumSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 2 dp converted to pixels and truncated; at density 3 this is 6 px, so neighbouring cells sit
     * 12 px apart.
     */
    private val space = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
