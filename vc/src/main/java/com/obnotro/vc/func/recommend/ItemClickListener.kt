/*
 * Forwards a row click to the adapter's listener with the row view, bind-time position and
 * profile; clicks that ViewUtils.isFastClick flags, or clicks with no listener set, do nothing.
 */
package com.obnotro.vc.func.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ViewUtils
import com.obnotro.vc.bean.UserProfile

class ItemClickListener(
    private val view: View,
    private val adapter: RecommendAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val profile: UserProfile,
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        if (!ViewUtils.isFastClick(view)) {
            adapter.listener?.onItemClick(holder.itemView, position, profile)
        }
    }
}
