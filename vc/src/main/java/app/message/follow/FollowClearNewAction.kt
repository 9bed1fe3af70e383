/*
 * Clears the new-fans flag on every loaded follow item, redraws the list, then runs the optional
 * callback.
 */
package app.message.follow

import com.obnotro.vc.func.message.FollowFragment

/**
 * 清除新关注列表的标识
 */
class FollowClearNewAction(private val fragment: FollowFragment, private val callback: (() -> Unit)?) : () -> Unit{
    override fun invoke() {
        // With no value in loadFollowList nothing is cleared, but the redraw and the callback
        // still run.
        fragment.viewModel.loadFollowList.value?.second?.forEach { item ->
            item.isNewFans = false
        }
        fragment.adapter.notifyDataSetChanged()
        callback?.invoke()
    }
}
