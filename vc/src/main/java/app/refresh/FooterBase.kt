/*
 * Base load-more footer: the constructor builds a container for the subclass to fill, setState
 * reopens the footer and redraws it, and complete collapses it.
 */
package app.refresh

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Template for the load-more footer of XRecyclerView: subclasses add their views and show each
 * state (2 loading, 0 idle, 3 done, -1 failed, -2 no more data). The footer is collapsed to zero
 * height when complete and opened to its own height when a load starts.
 */
abstract class FooterBase(context: Context) : FrameLayout(context) {

    @JvmField
    var state = 0

    /** Height the subclass gave the footer in addFooterView, restored when a load starts. */
    private var footerHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun addFooterView(container: FrameLayout)

    abstract fun showState(offset: Int, state: Int)

    /**
     * Runs inside the base constructor, so addFooterView is called before the subclass's own
     * property initializers and must not rely on them.
     */
    init {
        val container = FrameLayout(context)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addFooterView(container)
        // layoutParams is null here unless addFooterView set it; only then does its height become
        // footerHeight.
        layoutParams?.let { footerHeight = it.height }
    }

    fun setState(state: Int) {
        if (state == 2) setHeight(footerHeight)
        // showState gets the old state before the new one is stored. Example: after complete(),
        // setState(2) restores footerHeight and calls showState(0, 2).
        showState(this.state, state)
        this.state = state
    }

    fun setHeight(height: Int) {
        val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        lp.height = height
        layoutParams = lp
    }

    fun complete() {
        // Sets the state without calling showState, so no state view is redrawn.
        state = 0
        setHeight(0)
    }
}
