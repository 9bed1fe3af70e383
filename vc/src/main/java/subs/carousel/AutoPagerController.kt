/*
 * Drives a ViewPager2 carousel from an AutoTimer: each tick moves the pager forward one page and
 * wraps to page 0 after the last. CarouselAdapter wraps a CarouselAdapterSource and adds a clone
 * page at each end when there are two or more real items. scrollToPosition shifts real indexes
 * past the leading clone.
 */
package subs.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obnotro.subs.widget.AutoTimer

/**
 * 自动翻页控制器
 */
class AutoPagerController<T: RecyclerView.ViewHolder>(
    val pager: ViewPager2,
    val timer: AutoTimer
) : AutoTimer.Tick {

    lateinit var adapter: CarouselAdapterSource<T>

    var carouselAdapter: CarouselAdapter<T>? = null
    var currentPosition: Int = 0

    var listener: OnPageChangedListener? = null

    interface OnPageChangedListener {
        fun onPageChanged(index: Int, totalCount: Int)
    }

    /**
     * Registering here means onTick can run before carouselAdapter is assigned; those ticks do
     * nothing.
     */
    init {
        timer.listener = this
    }

    /**
     * 滚动到指定位置
     *
     * <p>支持循环/非循环两种模式的位置偏移</p>
     *
     * @param dest 目标位置
     * @param smooth 是否平滑滚动
     */
    fun scrollToPosition(dest: Int, smooth: Boolean = false) {
        // With 3 real items, dest 0 becomes pager item 1, the first real page; when not looping,
        // dest 0 stays 0.
        carouselAdapter?.let {
            var target = dest
            if (it.isLooping()) {
                // 循环模式下第一个位置被克隆项占用 所以dest+1
                target += 1
            }
            pager.setCurrentItem(target, smooth)
        }
    }

    override fun onTick() {
        carouselAdapter?.let {
            // itemCount includes the clones: with 3 real items (5 pages), currentPosition 4 wraps
            // to 0 and 2 goes to 3. This class only reads currentPosition.
            val next = if (currentPosition >= it.itemCount - 1) {
                0
            } else {
                currentPosition + 1
            }
            if (next >= 0) {
                pager.setCurrentItem(next, true)
            }
        }
    }

    class CarouselAdapter<T: RecyclerView.ViewHolder>(
        val adapter: CarouselAdapterSource<T>
    ) : RecyclerView.Adapter<T>() {

        /**
         * 获取实际数据数量（不含克隆项）
         * @return 真实条目数
         */
        val realCount get() = adapter.getCount()

        /**
         * 将ViewPager pos 转换为实际数据 position
         * @param viewPagerPosition 可能包含克隆项的ViewPager 位置
         * @return 实际数据position
         */
        fun toRealPosition(viewPagerPosition: Int) : Int {
            // With 3 real items (pages 0 to 4), page 0, the leading clone, maps to 2; page 4, the
            // trailing clone, maps to 0; page 2 maps to 1.
            if (viewPagerPosition == 0) {
                return realCount - 1
            } else if (viewPagerPosition == itemCount - 1) {
                return 0
            }
            return viewPagerPosition - 1
        }

        /**
         * 是否处于循环模式
         *
         * <p>条件：包含克隆项 则 视为循环</p>
         * @return  true= 循环，false= 非循环
         */
        fun isLooping() = itemCount > adapter.getCount()

        override fun getItemCount(): Int {
            val count = adapter.getCount()
            return if (count > 1) {
                count + 2
            } else {
                count
            }
        }

        override fun onBindViewHolder(holder: T, position: Int) {
            if (isLooping()) {
                adapter.bindViewHolder(holder, toRealPosition(position))
            } else {
                adapter.bindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T
                = adapter.createViewHolder(parent, viewType)
    }
}
