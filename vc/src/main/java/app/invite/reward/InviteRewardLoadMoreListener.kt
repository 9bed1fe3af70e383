/*
 * Forwards the list's load-more event to the layout's reward loader; refresh is ignored, and a
 * null loader makes load-more do nothing.
 */
package app.invite.reward

import com.obnotro.vc.func.invite.reward.InviteRewardLayout
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView

/**
 * Adapts [XRecyclerView] load-more callbacks into [InviteRewardLayout.rewardLoadListener].
 */
class InviteRewardLoadMoreListener(val layout: InviteRewardLayout) :
    XRecyclerView.LoadingListener {

    override fun onRefresh() = Unit

    override fun onLoadMore() {
        layout.rewardLoadListener?.invoke()
    }
}
