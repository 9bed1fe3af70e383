/*
 * Shows a paged banner list with an optional row of indicator dots. `show()` clears this view and
 * installs a `BannerLayoutManager` and an inline adapter on the reused `recyclerView`. When
 * needed, it also adds the dot row. Page-selection callbacks find the dot row by its child index,
 * so `recyclerView` must be child 0 and the dots child 1. Binding sets click listeners and reports
 * "shown" events. Attaching an item loads its image. `shownPositions` outlives each `show()` call
 * because `show()` does not clear it.
 */
package com.obnotro.vc.widget.banner

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image.dpToPx
import app.statistics.StatisticsReporter
import app.core.feature.widget.banner.BannerClickListener
import app.banner.BannerCloseListener
import app.banner.BannerOption
import com.video.andr.R
import com.obnotro.common.widget.BannerLayoutManager
import com.obnotro.common.widget.SVGAView
import com.obnotro.vc.bean.BannerInfo

/**
 * A FrameLayout that wraps RecyclerView to display banner content
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // positions whose "shown" event has already been reported
    var shownPositions = HashSet<Int>()

    /**
     * One instance reused by every `show()` call; it is detached by `removeAllViews()` and
     * re-added as child 0.
     */
    val recyclerView: RecyclerView = RecyclerView(context)

    /**
     * Find the parent ViewPager2 if this view is nested inside one
     */
    private fun getParentViewPager(): ViewPager2? {
        var current: View? = parent as? View
        // Climbs the parent chain until it reaches a `ViewPager2` or a parent that is not a
        // `View`, in which case the result is null.
        while (current != null && current !is ViewPager2) {
            current = current.parent as? View
        }
        return current as? ViewPager2
    }

    /**
     * Show new banner data in the RecyclerView
     */
    fun show(data: List<BannerInfo>, layoutParams: MarginLayoutParams, padding: Rect, entranceType: Int, option: BannerOption) {
        // Dropping the old recycler and dot row keeps the child indexes fixed: 0 is the recycler
        // and 1 is the dots.
        removeAllViews()

        val layoutManager = BannerLayoutManager().apply {
            onPageSelectedListener = { pos ->
                // update indicator if present
                if (option.withIndicator && this@BannerView.getChildAt(1) is LinearLayout) {
                    with(this@BannerView.getChildAt(1) as LinearLayout) {
                        for (index in 0 until childCount) {
                            // Selects only the dot whose index matches the page, e.g. pos 2 of
                            // four dots selects dot 2 and clears dots 0, 1 and 3.
                            getChildAt(index).isSelected = (index == pos)
                        }
                    }
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each item is a frame with the `SVGAView` at child 0, which
                // `onViewAttachedToWindow` relies on, and the close button at child 1 when
                // closeable; every frame gets the same `layoutParams` object from the caller.
                return object : RecyclerView.ViewHolder(FrameLayout(context).apply {
                    setLayoutParams(layoutParams)
                    setPadding(padding.left, padding.top, padding.right, padding.bottom)
                    addView(SVGAView(context))
                    if (option.isCloseable) {
                        // add close button to the top right
                        addView(ImageView(context).apply {
                            setImageResource(R.drawable.vw)
                            this.layoutParams =
                                LayoutParams(16f.dpToPx().toInt(), 16f.dpToPx().toInt()).apply {
                                    gravity = Gravity.END
                                    this.topMargin = 8f.dpToPx().toInt()
                                    this.marginEnd = 8f.dpToPx().toInt()
                                }
                            setOnClickListener(BannerCloseListener(this@BannerView))
                        })
                    }
                }) {}
            }

            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Looks up data by `bindingAdapterPosition`, while the listener and the report use
                // the `position` argument.
                val itemData = data[holder.bindingAdapterPosition]
                if (itemData.linkContent.isNullOrEmpty()) {
                    // Clearing the listener keeps a recycled holder from keeping the previous
                    // item's click handler.
                    holder.itemView.setOnClickListener(null)
                } else {
                    holder.itemView.setOnClickListener(
                        BannerClickListener(holder, itemData, entranceType, position)
                    )
                    // Only report banner shown once per position
                    if (entranceType == 2 && shownPositions.add(position)) {
                        StatisticsReporter.reportWithDefaults(
                            "f000_adbanner_shown",
                            position = "$entranceType-${position + 1}"
                        )
                    }
                }
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                super.onViewAttachedToWindow(holder)
                if (holder.itemView.context is Activity) {
                    (holder.itemView.context as Activity).run {
                        // `run` is inline, so this `return` leaves `onViewAttachedToWindow` and
                        // skips loading for a finishing or destroyed activity.
                        if (isFinishing || isDestroyed) {
                            return
                        }
                    }
                }
                val parent = holder.itemView as ViewGroup
                val svgaView = parent.getChildAt(0) as SVGAView
                val itemData = data[holder.bindingAdapterPosition]
                // Only resources of type "image" are loaded; other types leave the `SVGAView`
                // untouched.
                if (itemData.resource.type != "image") return
                
                svgaView.loadUrl(itemData.resource.url)
            }
        }
        addView(recyclerView)

        // automatically add the dot indicator if required
        if (option.withIndicator && data.size > 1) {
            addView(LinearLayout(context).apply {
                // One dot per item, so dot indexes line up with the page positions the callback
                // receives.
                data.forEach { _ ->
                    addView(View(context).apply {
                        setBackgroundResource(R.drawable.a25)
                        this.layoutParams = MarginLayoutParams(5f.dpToPx().toInt(), 5f.dpToPx().toInt()).apply {
                            leftMargin = 2f.dpToPx().toInt()
                            rightMargin = 2f.dpToPx().toInt()
                        }
                    })
                }
                gravity = Gravity.CENTER
                this.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Places the dot row at the bottom-end corner, 4dp from the end and 6dp from
                    // the bottom.
                    gravity = Gravity.END or Gravity.BOTTOM
                    this.marginEnd = 4f.dpToPx().toInt()
                    this.bottomMargin = 6f.dpToPx().toInt()
                }
            })
        }
    }
}
