/*
 * Renders a horizontally paging banner. bindData inflates one of two layouts depending on type,
 * adds one indicator dot per item when there are several, and attaches a BannerLayoutManager and a
 * private adapter to the layout's RecyclerView. The adapter loads each item's image into an
 * SvgaView, choosing SVGA, animated GIF or static Glide loading from the URL text. It sends taps
 * to the callback and then to AdManager. The layout manager's page listener keeps the dots in step
 * and passes the page index on to the callback.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.features.ad.AdManager
import transform.CenterCropTransform
import transform.CornerTransform

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Hears every tap before any link is opened, and each page the layout manager reports as
     * current.
     */
    interface Callback {
        fun onBannerClick(bannerBean: BannerBean)
        fun onPageSelected(position: Int)
    }
    /**
     * type picks sizing and click rules, and transform applies only to Glide loads. items is read
     * by position on click, so it must be the same list that is handed to setData.
     */
    private class BannerAdapter(
        val type: Int,
        val transform: MultiTransformation<Bitmap>,
        val items: List<BannerBean>, val callback: Callback,
        val banner: Banner
    ) : BaseRecyclerAdapter<BannerBean>() {
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        /**
         * Type 5 fills the parent in both directions. Type 1 gets aspect ratio 0.3 and every other
         * type 0.2, both with wrap-content height.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val mainSvgaView = SvgaView(parent.context)
            if (type == 5) {
                mainSvgaView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                if (type == 1) {
                    mainSvgaView.aspectRatio = 0.3f
                } else {
                    mainSvgaView.aspectRatio = 0.2f
                }
                mainSvgaView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return BaseViewHolder(mainSvgaView)
        }

        override fun onBindViewHolder(
            position: Int,
            bean: BannerBean,
            holder: BaseViewHolder,
            payloads: MutableList<Any>
        ) {
            val svgaView = holder.itemView as SvgaView
            svgaView.clearsAfterDetached = false
            // Items with id -100 load nothing but still get the tag and click listener below.
            if (bean.id == -100) {
                //noop
            } else {
                // A null image URL returns early, so the view gets no tag or click listener from
                // this bind.
                val url = bean.imageUrl() ?: return
                val d = ContextCompat.getDrawable(holder.itemView.context, R.drawable.banner_placeholder);
                // The checks are substring matches in this order, so a URL containing both .svga
                // and .gif takes the SVGA path, which uses neither the placeholder nor the
                // transform.
                if (url.contains(".svga")) {
                    svgaView.loadUrl(url)
                } else if (url.contains(".gif")) {
                    // Glide requests use the application context rather than the item view's, and
                    // show banner_placeholder until the image arrives.
                    Glide.with(AppContextHolder.context)
                        .asGif()
                        .load(url)
                        .transform(transform)
                        .placeholder(d)
                        .into(svgaView)
                } else {
                    Glide.with(AppContextHolder.context)
                        .load(url)
                        .transform(transform)
                        .placeholder(d)
                        .into(svgaView)
                }
            }
            // The layout manager overwrites this tag with the Int position right after fetching
            // the view from the recycler, and its animation-end scan reads it back as an Int.
            holder.itemView.tag = bean
            holder.itemView.setOnClickListener(holder)
        }

        /**
         * The callback always hears the tap first. Type 4 opens the link of every item, while
         * other types skip items whose id is -100.
         */
        override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
            val model = items[position]
            callback.onBannerClick(model)
            if (type == 4) {
                banner.openBanner(model)
            } else if (model.id == -100) {
                //void
            } else {
                banner.openBanner(model)
            }
        }
    }

    companion object

    /**
     * Hands the item's link type and link to AdManager, along with this view's context.
     */
    private fun openBanner(b: BannerBean) {
       AdManager.open(context, b.linkType, b.link)
    }

    /**
     * Can be called again: removeAllViews drops the previous layout, dots and recycler, and
     * everything below is rebuilt from data.
     */
    fun bindData(data: List<BannerBean>, type: Int, callback: Callback) {
        removeAllViews()
        // With a root given, inflate attaches the layout to this Banner and returns the Banner
        // itself, so the lookups below search its new children.
        val contentView = if (type == 5) {
            LayoutInflater.from(context).inflate(R.layout.layout_banner_full, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_banner, this)
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.banner_recycler)
        val selectContainer = contentView.findViewById<LinearLayout>(R.id.indicator_container)
        //icon transform
        val iconTrans: MultiTransformation<Bitmap>
        // Full-bleed type 5 only center-crops, while other types also round the corners by 16dp
        // converted to pixels.
        if (type == 5) {
           iconTrans = MultiTransformation(CenterCropTransform());
        } else {
            iconTrans =  MultiTransformation(CenterCropTransform(),
                CornerTransform(ViewUtils.dpToPx(context, 16f).toInt()))
        }

        //select
        if (data.size > 1) {
            for (i in data.indices) {
                val s = View(context);
                s.setBackgroundResource(R.drawable.banner_indicator);
                // Each dot is 5dp square with 2dp of margin on either side.
                val params =
                    ViewGroup.MarginLayoutParams(ViewUtils.dpToPx(context, 5f).toInt(), ViewUtils.dpToPx(context, 5f).toInt())
                params.marginStart = ViewUtils.dpToPx(context, 2f).toInt()
                params.marginEnd = ViewUtils.dpToPx(context, 2f).toInt()
                s.layoutParams = params;
                selectContainer.addView(s)
            }
        }
        //设置布局管理器
        val layoutManager = BannerLayoutManager(recyclerView)
        // Exactly one dot, the one at the reported index, ends up selected, and then the callback
        // hears the index.
        layoutManager.pageListener = { position: Int ->
            val count = selectContainer.childCount;
            for (i in 0..count - 1) {
                selectContainer.getChildAt(i).isSelected = i == position;
            }
            callback.onPageSelected(position)
        }
        recyclerView.layoutManager = layoutManager
        //创建适配器
        val adapter = BannerAdapter(
            type,
            iconTrans,
            data,
            callback,
            this
        )
        recyclerView.adapter = adapter
        // Lets the recycler keep one cached view per item, so pages that wrap back into view can
        // come from the cache without another bind and image load.
        recyclerView.setItemViewCacheSize(data.size)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // The adapter's own list comes from setData, while clicks read the constructor list; both
        // are the same data here.
        adapter.setData(data)
    }

}
