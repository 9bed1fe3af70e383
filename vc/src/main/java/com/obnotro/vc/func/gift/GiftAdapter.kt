/*
 * Binds gift cells for a gift picker and reports taps on a cell's container through
 * onItemClickListener. Selection state lives in the parent GiftViewPagerAdapter. Each bind
 * compares the gift with parentAdapter.selectedGift and, on a match, paints selectedBackground and
 * points the parent's selectedGift and selectedView at this cell. The giftId -1000 entry gets a
 * local image and no price.
 */
package com.obnotro.vc.func.gift

import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.common.defaultPlaceholder
import app.image.dpToPx
import app.core.common.loadImage
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder
import com.obnotro.vc.bean.Gift

class GiftAdapter(private val parentAdapter: GiftViewPagerAdapter) : BaseAdapter<Gift>() {

    override fun onItemChildClick(holder: BaseViewHolder, viewId: Int, position: Int) {
        // Only the yo container's id is forwarded, with the gift at that position and the
        // container view. Nothing happens while onItemClickListener is null.
        if (viewId == R.id.yo) {
            onItemClickListener?.invoke(
                data[position],
                holder.findView<View>(R.id.yo)
            )
        }
    }

    override fun bindItem(
        position: Int,
        bean: Gift,
        holder: BaseViewHolder,
        payloads: MutableList<*>
    ) {
        val container = holder.findView<FrameLayout>(R.id.yo)
        // With no selection the fallback id is 0, so a gift whose giftId is 0 matches. Every other
        // cell has its background reset to null, which keeps a recycled container from keeping an
        // old highlight.
        if (bean.giftId == (parentAdapter.selectedGift?.giftId ?: 0)) {
            container.background = parentAdapter.selectedBackground
            parentAdapter.selectedGift = bean
            parentAdapter.selectedView = container
        } else {
            container.background = null
        }
        if (bean.giftId == -1000) {
            holder.findView<ImageView>(R.id.ou).setImageResource(R.drawable.tj)
        } else {
            holder.findView<ImageView>(R.id.ou).loadImage(bean.image, defaultPlaceholder(), size = iconSize)
        }
        val icon = holder.findView<ImageView>(R.id.qt)
        // Type 0 hides the corner icon. Any other type shows it but clears its drawable, so the
        // icon is visible yet empty after binding.
        if (bean.type == 0) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageDrawable(null)
        }
        holder.findView<TextView>(R.id.a82).text = bean.giftName
        if (bean.giftId == -1000) {
            holder.findView<TextView>(R.id.a85).visibility = View.GONE
        } else {
            holder.findView<TextView>(R.id.a85).visibility = View.VISIBLE
            holder.findView<TextView>(R.id.a85).text = bean.price.toString()
        }
        // a8s is hidden for every gift.
        holder.findView<TextView>(R.id.a8s).visibility = View.GONE

        holder.findView<FrameLayout>(R.id.yo).setOnClickListener(holder)
    }

    /**
     * Built once when the adapter is constructed, before any bind. It is 56dp passed through
     * dpToPx and truncated to Int for both width and height.
     */
    private val iconSize = Size(dpToPx(56f).toInt(), dpToPx(56f).toInt())

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.eq
    }

    var onItemClickListener: ((Gift, View) -> Unit)? = null

}
