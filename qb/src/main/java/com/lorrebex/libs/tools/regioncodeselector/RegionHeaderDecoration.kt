/*
 * Draws letter headers for a grouped list. tags holds one tag per adapter position. getItemOffsets
 * opens a header-high gap above each group's first row, onDraw paints the header into that gap,
 * and onDrawOver pins the first visible row's tag at the top. The tags must be given, with equal
 * tags next to each other, before the rows are laid out.
 */
package com.lorrebex.libs.tools.regioncodeselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.utils.ScreenUtils

/**
 * Letter headers above the first row of each letter group, the current group's header pinned at the
 * top; reports the adapter position of the pinned group's first row when it changes.
 */
class RegionHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var tags: List<String> = emptyList()
    private var width = 0
    private val height = ScreenUtils.dpToPx(28)
    private val bg = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textSize = ScreenUtils.spToPx(13).toFloat() }
    private var onChange: ((Int) -> Unit)? = null
    /**
     * Start of the group last reported; it begins at -1 so the first draw always reports.
     */
    private var sticky = -1

    fun withTags(tags: List<String>, width: Int): RegionHeaderDecoration = apply {
        this.tags = tags
        this.width = width
    }

    fun setOnStickyHeaderChange(onChange: (Int) -> Unit) {
        this.onChange = onChange
    }

    /**
     * A row starts a group when its tag differs from the one before it; positions past the end of
     * tags compare as null.
     */
    private fun isGroupStart(position: Int) = position == 0 || tags.getOrNull(position) != tags.getOrNull(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) outRect.top = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The header fills the gap the offset made, from child.top - height up to child.top.
            if (position != RecyclerView.NO_POSITION && isGroupStart(position)) drawHeader(c, parent, child.top - height, tags[position])
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION || position >= tags.size) return
        drawHeader(c, parent, 0, tags[position])
        // The first position with this tag, which is the group's start only because equal tags sit
        // together.
        val groupStart = tags.indexOf(tags[position])
        if (groupStart != sticky) {
            sticky = groupStart
            onChange?.invoke(groupStart)
        }
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        // A width of 0 from withTags falls back to the list's own width.
        val right = if (width > 0) width else parent.width
        c.drawRect(0f, top.toFloat(), right.toFloat(), (top + height).toFloat(), bg)
        // Placing the baseline at the middle minus half of (ascent + descent) centres the text.
        // Ascent is negative, so ascent -30 with descent 8 puts the baseline 11 px below the
        // middle.
        c.drawText(tag, ScreenUtils.dpToPx(16).toFloat(), top + height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
