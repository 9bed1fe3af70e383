/*
 * Shows gift pages, where each page is a list of gifts bound to its own inner GiftAdapter, and
 * tracks one gift selection across all pages. Every page's GiftAdapter gets the same
 * itemClickListener, so selectedGift and selectedView are shared by the whole pager. The highlight
 * moves by clearing the background of the previous view. setData and setDataWithSelection both
 * clear selectedView and report the starting selection through giftSelectListener before handing
 * the pages to the base adapter.
 */
package com.obnotro.vc.func.gift

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder
import com.obnotro.vc.bean.Gift
import app.image.ResourceUtils

class GiftViewPagerAdapter: BaseAdapter<List<Gift>>() {

    /**
     * Holds the current choice across pages; it is null when there is no data or before any
     * selection is made.
     */
    var selectedGift: Gift? = null
    /**
     * This is null after each data load until the first click, so the first click has no earlier
     * highlight to clear.
     */
    var selectedView: View? = null
    var giftSelectListener: ((Gift) -> Unit)? = null
    val selectedBackground: Drawable? = ResourceUtils.getDrawable(R.drawable.hg)

    // Marks the clicked gift as selected and moves the highlight to its view
    val itemClickListener: ((Gift, View)->Unit) = { it, view ->
        giftSelectListener?.invoke(it)
        selectedGift = it
        selectedView?.background = null
        selectedView = view
        view.background = selectedBackground
    }

    /**
     * Each bind builds a new GiftAdapter that is passed this outer adapter. The layout root must
     * be a RecyclerView for the cast below to succeed.
     */
    override fun bindItem(position: Int, item: List<Gift>, holder: BaseViewHolder, payloads: MutableList<*>) {
        val giftAdapter = GiftAdapter(this)
        giftAdapter.onItemClickListener = itemClickListener
        (holder.itemView as RecyclerView).adapter = giftAdapter

        giftAdapter.setData(item)
    }

    override fun onItemChildClick(holder: BaseViewHolder, childId: Int, position: Int) {

    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.er
    }

    /**
     * The listener fires before super.setData, so it sees the new first gift before the pages are
     * bound. An empty list, or an empty first page, leaves nothing selected and sends no callback.
     */
    override fun setData(dataList: List<List<Gift>>) {
        this.selectedView = null
        this.selectedGift = null
        if (dataList.isNotEmpty() && dataList[0].isNotEmpty()) {
            this.selectedGift = dataList[0][0]
            giftSelectListener?.invoke(dataList[0][0])
        }
        super.setData(dataList)
    }

    /**
     * The given gift is not checked against dataList; it is reported and stored as it is.
     */
    fun setDataWithSelection(dataList: List<List<Gift>>, select: Gift) {
        this.selectedGift = select
        this.selectedView = null
        this.giftSelectListener?.invoke(select)
        super.setData(dataList)
    }

}
