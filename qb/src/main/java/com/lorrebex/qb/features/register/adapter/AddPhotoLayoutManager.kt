/*
 * Lays out a fixed, non-scrolling grid of photo slots. onMeasure sizes the RecyclerView to a box
 * whose height is four thirds of its width, and onLayoutChildren places every item by position in
 * cells one third of the width wide and one quarter of the height tall. The first item gets up to
 * two thirds of the width and half the height, items 1 and 2 fill one column of the top two rows,
 * and later items go three per row from the third row down. On pads the columns are mirrored so
 * the large slot sits on the right.
 */
package com.lorrebex.qb.features.register.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.utils.ScreenUtils

class AddPhotoLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Walks a copy of the scrap list because removeAndRecycleView takes each view out of that list
     * while the loop runs; a view still in scrap here was not handed out again by
     * getViewForPosition and would otherwise stay detached.
     */
    private fun recycleScrapViews(recycler: RecyclerView.Recycler) {
        val scrapList = recycler.scrapList.toList()
        val size = scrapList.size
        for (i in 0 until size) {
            val scrap = scrapList[i]
            val remove = scrap.itemView
            removeAndRecycleView(remove, recycler)
        }
    }


    /**
     * Children start as wrap content; their real sizes come from measureChild in onLayoutChildren.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler) //将item的view全部分离放入 scrap 临时存储，等待重新排列时取出
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            val decoratedLeft: Int
            val decoratedTop: Int
            val decoratedRight: Int
            val decoratedBottom: Int
            if (ScreenUtils.isPad()) {
                if (i == 0) {
                    // The last two arguments are space already used, so this item may take width
                    // minus a third and height minus a half; in a 900 by 1200 box that is up to
                    // 600 by 600, the two-by-two cell block at the top right.
                    measureChild(view, width / 3, height / 2)
                    decoratedLeft = width - getDecoratedMeasuredWidth(view)
                    decoratedTop = 0
                    decoratedRight = width
                    decoratedBottom = getDecoratedMeasuredHeight(view)
                } else if (i == 1) {
                    // Items 1 and 2 may use a third of the width and a quarter of the height, one
                    // cell; the bottom edge uses the measured width so the slot is as tall as it
                    // is wide.
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    decoratedLeft = 0
                    decoratedTop = 0
                    decoratedRight = getDecoratedMeasuredWidth(view)
                    decoratedBottom = getDecoratedMeasuredWidth(view)
                } else if (i == 2) {
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    decoratedLeft = 0
                    decoratedTop = height / 4
                    decoratedRight = getDecoratedMeasuredWidth(view)
                    decoratedBottom = decoratedTop + getDecoratedMeasuredWidth(view)
                } else {
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    // Rows of three fill from the right: i = 3 gives left 2 * width / 3 and top
                    // height / 2, i = 4 moves one column left, and i = 6 starts the next row at
                    // top 3 * height / 4.
                    decoratedLeft = width / 3 * (2 - i % 3)
                    decoratedTop = (i / 3 + 1) * (height / 4)
                    decoratedRight = decoratedLeft + getDecoratedMeasuredWidth(view)
                    decoratedBottom = decoratedTop + getDecoratedMeasuredWidth(view)
                }
            } else {
                // Without a pad the large slot sits at the top left and items 1 and 2 fill the
                // right column of the first two rows.
                if (i == 0) {
                    measureChild(view, width / 3, height / 2)
                    decoratedLeft = 0
                    decoratedTop = 0
                    decoratedRight = decoratedLeft + getDecoratedMeasuredWidth(view)
                    decoratedBottom = getDecoratedMeasuredHeight(view)
                } else if (i == 1) {
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    decoratedLeft = width / 3 * 2
                    decoratedTop = 0
                    decoratedRight = decoratedLeft + getDecoratedMeasuredWidth(view)
                    decoratedBottom = getDecoratedMeasuredWidth(view)
                } else if (i == 2) {
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    decoratedLeft = width / 3 * 2
                    decoratedTop = height / 4
                    decoratedRight = decoratedLeft + getDecoratedMeasuredWidth(view)
                    decoratedBottom = decoratedTop + getDecoratedMeasuredWidth(view)
                } else {
                    measureChild(view, width / 3 * 2, height / 4 * 3)
                    // Rows of three fill from the left: in a 900 by 1200 box, i = 4 gives left 300
                    // and top (1 + 1) * 300 = 600.
                    decoratedLeft = width / 3 * (i % 3)
                    decoratedTop = (i / 3 + 1) * (height / 4)
                    decoratedRight = decoratedLeft + getDecoratedMeasuredWidth(view)
                    decoratedBottom = decoratedTop + getDecoratedMeasuredWidth(view)
                }
            }
            // layoutDecorated offsets the bounds by any item decoration insets.
            layoutDecorated(view, decoratedLeft, decoratedTop, decoratedRight, decoratedBottom)
        }
        // Runs only after every position has been laid out, so views reused from scrap are not
        // recycled.
        recycleScrapViews(recycler)
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // An exact spec keeps its size, AT_MOST caps the larger of the padding sum and 200 at the
        // spec size, and an unspecified spec gives that larger value.
        val size =
            RecyclerView.LayoutManager.chooseSize(widthSpec, paddingStart + paddingEnd, 200)
        // The height ignores heightSpec and uses integer division: a width of 900 gives 900 / 3 *
        // 4 = 1200, so the width / 3 and height / 4 cells are square.
        val maxHeight = size / 3 * 4
        setMeasuredDimension(size, maxHeight)
    }
}
