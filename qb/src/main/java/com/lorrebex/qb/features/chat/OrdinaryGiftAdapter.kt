/*
 * Turns gift lists into pager pages of up to eight gifts, shown as a four-column grid;
 * setBackpackMode switches between catalogue and bag. The catalogue adds a copy page at each end,
 * so positions are offset by one from pages. For example, with three pages getCount is 5 and
 * positions 1 to 3 are the real ones. Every page's inner adapter is kept in shown, so a selection
 * change can redraw all live pages at once.
 */
package com.lorrebex.qb.features.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.databinding.ItemChattoGiftBinding
import com.lorrebex.qb.databinding.ItemGiftPageBinding
import gift.Gift

/**
 * The gift panel's pages, [PAGE_SIZE] gifts each, every tab starting a page of its own. The catalogue's pages loop:
 * position 0 shows the last page and the last position the first, so a swipe past either end lands on the other;
 * the bag's pages don't.
 */
class OrdinaryGiftAdapter : PagerAdapter() {
    interface OrdinaryGiftListener {
        fun onGiftClick(gift: Gift)
    }

    private class Page(val categoryId: Int, val gifts: List<Gift>)

    /**
     * Catalogue pages; the category helpers always read these, even in bag mode.
     */
    private var pages: List<Page> = emptyList()
    private var bagPages: List<Page> = emptyList()
    private var backpackMode = false
    private var selectedGiftId = 0
    /**
     * -1 until set; setBackpackMode resets it to -1.
     */
    private var currentPosition = -1
    private var listener: OrdinaryGiftListener? = null
    private val shown = ArrayList<RecyclerView.Adapter<*>>()

    /**
     * groupBy keeps the order in which tabs first appear. For example, 10 gifts of tab A then 3 of
     * tab B give pages A(8), A(2), B(3). The bag is one group under tab 0.
     */
    private fun paged(gifts: List<Gift>, byTab: Boolean): List<Page> =
        (if (byTab) gifts.groupBy { it.tab }.toList() else listOf(0 to gifts)).flatMap { (tab, list) ->
            list.chunked(PAGE_SIZE).map { Page(tab, it) }
        }

    /** The catalogue's gifts, in tab order; [notify] redraws at once. */
    fun setGifts(gifts: List<Gift>, notify: Boolean) {
        pages = paged(gifts, true)
        if (notify) notifyDataSetChanged()
    }

    fun setBackpackGifts(gifts: List<Gift>) {
        bagPages = paged(gifts, false)
    }

    fun setBackpackMode(backpack: Boolean) {
        backpackMode = backpack
        // Neither this nor setBackpackGifts redraws; pages are rebuilt only on
        // notifyDataSetChanged.
        currentPosition = -1
    }

    fun isBackpackMode(): Boolean = backpackMode

    fun setOnGiftClickListener(listener: OrdinaryGiftListener) {
        this.listener = listener
    }

    /**
     * Changes the mark without redrawing; updateSelectedGiftId also refreshes the pages on screen.
     */
    fun setSelectedGiftId(id: Int) {
        selectedGiftId = id
    }

    fun updateSelectedGiftId(id: Int) {
        selectedGiftId = id
        shown.forEach { it.notifyDataSetChanged() }
    }

    fun getCurrentPosition(): Int = currentPosition

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Catalogue positions map through (position - 1).mod(size). With 3 pages, position 0 gives
     * page 2 and position 4 gives page 0.
     */
    private fun page(position: Int): Page =
        if (backpackMode) bagPages[position] else pages[(position - 1).mod(pages.size)]

    fun getCategoryId(position: Int): Int = page(position).categoryId

    /**
     * Both category helpers read catalogue pages only. A missing category counts 0 pages, and its
     * start page is coerced to position 1.
     */
    fun getCategoryPageCount(categoryId: Int): Int = pages.count { it.categoryId == categoryId }

    /** The position of the first page of [categoryId]. */
    fun getCategoryStartPage(categoryId: Int): Int = 1 + pages.indexOfFirst { it.categoryId == categoryId }.coerceAtLeast(0)

    fun getFirstGift(position: Int): Gift? = page(position).gifts.firstOrNull()

    /** The position of the last real page (the one that position 0 repeats). */
    fun getLastPagePosition(): Int = pages.size

    fun release() {
        shown.clear()
        listener = null
    }

    /**
     * An empty catalogue reports 0 pages, so page() never takes a modulus by zero.
     */
    override fun getCount(): Int = if (backpackMode) bagPages.size else if (pages.isEmpty()) 0 else pages.size + 2

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged recreate all pages.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = ItemGiftPageBinding.inflate(LayoutInflater.from(container.context), container, false).root
        val gifts = page(position).gifts
        // PAGE_SIZE / 2 gives 4 columns, so a full page of 8 gifts fills two rows.
        list.layoutManager = GridLayoutManager(container.context, PAGE_SIZE / 2)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemChattoGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                val gift = gifts[index]
                val item = ItemChattoGiftBinding.bind(holder.itemView)
                ImageLoader.load(item.ivGift, gift.icon)
                item.tvGiftName.text = gift.name
                item.tvPices.text = gift.price.toString()
                item.tvSum.text = "x${gift.count}"
                // Counts are shown only in bag mode.
                item.tvSum.visibility = if (backpackMode) View.VISIBLE else View.GONE
                item.vwSelect.isSelected = gift.id == selectedGiftId
                // The new selection is redrawn on every live page before the listener hears of the
                // gift.
                item.vwSelect.setOnClickListener {
                    updateSelectedGiftId(gift.id)
                    listener?.onGiftClick(gift)
                }
            }

            override fun getItemCount(): Int = gifts.size
        }
        list.adapter = adapter
        // Kept until destroyItem, so updateSelectedGiftId can reach it.
        shown.add(adapter)
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // The view is the RecyclerView made in instantiateItem, so its adapter is the one that was
        // added to shown.
        shown.remove((obj as RecyclerView).adapter)
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
