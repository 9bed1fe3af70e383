/*
 * Abstract pull-to-refresh header: a FrameLayout whose layout height follows the pull. pull
 * resizes it and switches state between 0 and 1 around the subclass's critical height. release
 * animates to 0 or to that height, and moves state 1 to 2. complete sets 3, collapses, and returns
 * to 0 after 400 ms. Subclasses supply content and critical height, and see every change through
 * updateState.
 */
package app.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * desc：给继承类实现刷新头部提供一个模板类
 */
abstract class PullHeaderLayout(context: Context) : FrameLayout(context), PullHeader {

    @JvmField
    var contentView: FrameLayout

    // 状态：0 普通，1 可见，2 就绪，3 完成
    @JvmField
    var state = 0

    val mState: Int
        get() = this.state

    open fun getVisibleHeight(): Int {
        val lp = layoutParams
        return lp.height
    }

    override fun getView(): View {
        return this
    }

    abstract fun getCriticalViewHeight(): Int

    abstract fun setupContentView(container: FrameLayout)

    abstract fun updateState(current: Int, target: Int)

    /**
     * The header starts at height 0, so nothing shows until pull grows it.
     */
    init {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        // 内容容器
        contentView =
            FrameLayout(
                context
            )
        // The 100-pixel container is pinned to the bottom, so a growing header reveals it from its
        // lower edge.
        val contentParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                100
            )
        contentParams.gravity =
            Gravity.BOTTOM
        addView(contentView, contentParams)
        setupContentView(contentView)
    }

    private fun setState(state: Int) {
        // updateState runs before the field changes so subclasses get both old and new; values
        // outside 0..3 are stored without notice.
        when (state) {
            0, 1, 2, 3 -> updateState(this.state, state)
        }
        this.state = state
    }

    private fun setVisibleHeight(height: Int) {
        var height = height
        if (height < 0) {
            height = 0
        }
        val lp = layoutParams
        lp.height = height
        layoutParams = lp
    }

    // 处理手势滑动
    override fun pull(delta: Float) {
        val visibleHeight = getVisibleHeight()
        // While collapsed, non-positive deltas are ignored; with critical 100, delta 30 from 0
        // gives height 30 and state 0, then 80 more gives 110 and state 1.
        if (visibleHeight > 0 || delta > 0) {
            setVisibleHeight((visibleHeight + delta).toInt())
            // In state 2 or 3 a pull only changes the height.
            if (state < 2) {
                if (getVisibleHeight() < getCriticalViewHeight()) {
                    setState(0)
                } else {
                    setState(1)
                }
            }
        }
    }

    // 在界面回弹的时候处理状态
    override fun release(): Boolean {
        if (state == 0) {
            handleShrink(0)
            return false
        }

        // This is the only branch returning true, telling the caller to start refreshing.
        if (state == 1) {
            handleShrink(getCriticalViewHeight())
            setState(2)
            return true
        }

        if (state == 2) {
            handleShrink(getCriticalViewHeight())
            return false
        }
        return false
    }

    override fun complete() {
        setState(3)
        handleShrink(0)
        Handler().postDelayed({
            setState(0)
        }, 400);
    }

    fun refreshState() {
        setState(state)
    }

    fun handleShrink(targetHeight: Int) {
        val heightAnimator = ValueAnimator.ofInt(getVisibleHeight(), targetHeight)
        heightAnimator
            .setDuration(300)
            .start()
        heightAnimator.addUpdateListener { animation ->
            setVisibleHeight(animation.animatedValue as Int)
        }
        heightAnimator.start()
    }
}
