package com.lorrebex.qb.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.LayoutManager under the short member names a shrunk build gave it (the names
 * BannerLayoutManager is written with): each short name is the real member named beside it.
 */
abstract class ShrunkLayoutManager : RecyclerView.LayoutManager() {
    abstract fun P(): RecyclerView.LayoutParams
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = P()

    open fun w(): Boolean = false
    override fun canScrollHorizontally(): Boolean = w()

    open fun A0(): Boolean = super.isAutoMeasureEnabled()
    override fun isAutoMeasureEnabled(): Boolean = A0()

    open fun G1(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int = 0
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int = G1(dx, recycler, state)

    open fun g1(recycler: RecyclerView.Recycler, state: RecyclerView.State) = super.onLayoutChildren(recycler, state)
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) = g1(recycler, state)

    open fun h1(state: RecyclerView.State?) = super.onLayoutCompleted(state)
    override fun onLayoutCompleted(state: RecyclerView.State?) = h1(state)

    open fun n1(state: Int) = super.onScrollStateChanged(state)
    override fun onScrollStateChanged(state: Int) = n1(state)

    fun k0(): Int = itemCount
    fun V(): Int = childCount
    fun U(index: Int): View? = getChildAt(index)
    fun w0(): Int = width
    fun c0(child: View): Int = getDecoratedLeft(child)
    fun f0(child: View): Int = getDecoratedRight(child)
    fun e0(child: View): Int = getDecoratedMeasuredWidth(child)
    fun d0(child: View): Int = getDecoratedMeasuredHeight(child)
    fun p0(child: View): Int = getPosition(child)
    fun p(child: View) = addView(child)
    fun q(child: View, index: Int) = addView(child, index)
    fun J0(child: View, widthUsed: Int, heightUsed: Int) = measureChildWithMargins(child, widthUsed, heightUsed)
    fun I0(child: View, left: Int, top: Int, right: Int, bottom: Int) = layoutDecoratedWithMargins(child, left, top, right, bottom)
    fun L0(dx: Int) = offsetChildrenHorizontal(dx)
    fun u1(recycler: RecyclerView.Recycler) = detachAndScrapAttachedViews(recycler)
    fun w1(child: View, recycler: RecyclerView.Recycler) = removeAndRecycleView(child, recycler)
}

/** RecyclerView.State.getItemCount under its short name. */
fun RecyclerView.State.b(): Int = itemCount

/** RecyclerView.State.isPreLayout under its short name. */
fun RecyclerView.State.e(): Boolean = isPreLayout
