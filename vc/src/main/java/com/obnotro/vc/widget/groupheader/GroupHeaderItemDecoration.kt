/*
 * Draws group headers in a vertical list whose adapter positions map one-to-one to `titles`. An
 * item starts a group when its title differs from the one before it. `getItemOffsets` reserves
 * `headerHeight` above each group start, and `onDraw` paints the background and text into that
 * gap. `onDrawOver` paints a sticky copy at the top for the first visible item's group and slides
 * it up as the next group arrives. The text comes from `headerLayouts`, indexed by adapter
 * position; callers fill it, since this class never builds it.
 */
package com.obnotro.vc.widget.groupheader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.base.BaseApplication

class GroupHeaderItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * One title per adapter position; null or empty turns all drawing and offsets off.
     */
    var titles: List<String>? = null
    /**
     * Indexed by adapter position, not by group, so it needs an entry at least for every position
     * that starts a group or can be first visible.
     */
    val headerLayouts: ArrayList<StaticLayout> = arrayListOf()
    var stickyEnabled: Boolean = true
    /**
     * 20dp in pixels, e.g. 60px at density 3.
     */
    var headerHeight: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
    var textPaddingLeft: Int = 0
    val backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#F6F6F6")
    }
    val textPaint = TextPaint().apply {
        typeface = ResourcesCompat.getFont(BaseApplication.getApplication(), R.font.mulish_bold)
        isAntiAlias = true
        color = Color.parseColor("#FF999999")
        // 14sp is cut to whole pixels before use, e.g. 36.75px becomes 36px.
        textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics).toInt()
                .toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val titles = titles ?: return
        if (titles.isEmpty()) return
        // Only a horizontal `LinearLayoutManager` is excluded; other layout managers still get
        // offsets.
        if (parent.layoutManager is LinearLayoutManager) {
            if (RecyclerView.VERTICAL != (parent.layoutManager as LinearLayoutManager).orientation) {
                return
            }
        }
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        if (pos == 0) {
            outRect.set(0, headerHeight, 0, 0)
            return
        }
        // With titles [A, A, B], space is reserved above positions 0 and 2 only.
        if (titles[pos] != titles[pos - 1]) {
            outRect.set(0, headerHeight, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val titles = titles ?: return
        if (titles.isEmpty()) return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(childView)
            // Views being removed have no adapter position and get no header.
            if (pos == RecyclerView.NO_POSITION) continue
            val group = titles[pos]
            if (pos != 0) {
                if (group == titles[pos - 1]) {
                    continue
                }
            }
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // The header fills the `headerHeight` gap reserved by `getItemOffsets`, just above the
            // child's top margin.
            val bottom = childView.top - layoutParams.topMargin
            val top = bottom - headerHeight
            val vRect = intArrayOf(left, top, right, bottom)

            canvas.drawRect(
                vRect[0].toFloat(),
                vRect[1].toFloat(),
                vRect[2].toFloat(),
                vRect[3].toFloat(),
                backgroundPaint
            )
            canvas.save()
            canvas.translate(
                (vRect[0] + textPaddingLeft).toFloat(),
                (vRect[1] + (headerHeight - headerLayouts[pos].height) / 2).toFloat()
            )
            headerLayouts[pos].draw(canvas)
            // Restoring keeps this header's translation from shifting the next one.
            canvas.restore()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val titles = titles ?: return
        if (titles.isEmpty()) return
        // Records whether an extra save was made so the matching restore runs at the end.
        var restored = false
        if (!stickyEnabled) return
        // The sticky header follows the group of the first visible item.
        val pos = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val group = titles[pos]
        val childView = parent.findViewHolderForAdapterPosition(pos)!!.itemView
        if (pos + 1 < titles.size) {
            // When this is its group's last item and its bottom is within `headerHeight` of the
            // top, the canvas shifts by bottom minus `headerHeight`, e.g. bottom 45 with height 60
            // lifts the header 15px so the next group pushes it out.
            if (group != titles[pos + 1] && childView.bottom <= headerHeight) {
                restored = true
                canvas.save()
                canvas.translate(0f, (childView.top + childView.height - headerHeight).toFloat())
            }
        }
        // The sticky band spans the area between the paddings, from the top of the canvas down to
        // `headerHeight`.
        val vRect = intArrayOf(
            parent.paddingLeft,
            0,
            parent.width - parent.paddingRight,
            headerHeight
        )
        canvas.drawRect(vRect[0].toFloat(), vRect[1].toFloat(), vRect[2].toFloat(), vRect[3].toFloat(), backgroundPaint)
        canvas.save()
        canvas.translate(
            (vRect[0] + textPaddingLeft).toFloat(),
            (vRect[1] + (headerHeight - headerLayouts[pos].height) / 2).toFloat()
        )
        headerLayouts[pos].draw(canvas)
        canvas.restore()
        if (restored) {
            // Balances the save made for the push-up translation.
            canvas.restore()
        }
    }
}
