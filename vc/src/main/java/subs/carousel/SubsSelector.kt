/*
 * Makes a group of SubsViews act as a single choice. Each view's clicks come here; a click selects
 * the clicked view, clears the others, records it and notifies listener.
 */
package subs.carousel

import android.view.View
import com.obnotro.subs.widget.SubsView

/**
 * 订阅选择器
 *
 * <p>管理一组SubsView 的选中状态，处理点击事件</p>
 * <p>通过 {@link OnSubsSelectedListener} 通知选中变化</p>
 */
class SubsSelector(views: List<SubsView>, defaultSelectIndex: Int) : View.OnClickListener {

    private val views = views

    /**
     * views must not be empty, because views[0] is read first; selectedView stays views[0] if
     * defaultSelectIndex matches no view.
     */
    var selectedView: SubsView = views[0]
        private set

    var listener: OnSubsSelectedListener? = null

    /**
     * 订阅选择监听器
     */
    interface OnSubsSelectedListener {
        fun onSelected(view: SubsView)
    }

    init {
        for (i in 0 until views.size) {
            views[i].setOnClickListener(this)
            if (i == defaultSelectIndex) {
                selectedView = views[i]
                views[i].isSelected = true
            } else {
                views[i].isSelected = false
            }
        }
    }

    /**
     * 遍历所有View  匹配 点击目标说明为选中状态， 则触发 {@link OnSubsSelectedListener#onSelected}
     */
    override fun onClick(v: View?) {
        for (i in 0 until views.size) {
            val selected = views[i] == v
            views[i].isSelected = selected
            // Clicking the view that is already selected still fires onSelected again.
            if (selected) {
                selectedView = views[i]
                listener?.onSelected(views[i])
            }
        }
    }
}
