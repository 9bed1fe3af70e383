/*
 * Spaces the cells of a grid. Every cell gets a bottom gap and every column except the first gets
 * a left gap, with spacing given in dp.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.dpToPxWithContext

class ItemMarginDecoration(
    private val context: Context,
    spanCount: Int,
    spacing: Float
) : RecyclerView.ItemDecoration() {
    private val spanCount: Int
    private val spacing: Float

    init {
        this.spanCount = spanCount
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // spanCount must not be 0 because it is the divisor. With 3 columns, position 4 lands in
        // column 1 and so gets a left gap.
        val column = position % spanCount
        if (column == 0) {
            outRect.left = 0
        } else {
            outRect.left = dpToPxWithContext(spacing, context)
        }
        outRect.bottom = dpToPxWithContext(spacing, context)
    }
}
