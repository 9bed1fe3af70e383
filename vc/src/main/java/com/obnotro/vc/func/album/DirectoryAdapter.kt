/*
 * Lists album directories with a rounded 56 dp cover, the name and the item count, and marks one
 * directory as selected by name. The selected name starts as the first directory of each new list,
 * and bindItem shows the check icon only on the row whose name matches. A tap moves the check
 * directly on the views, stores the new name and calls onSelectionChanged.
 */
package com.obnotro.vc.func.album

import android.text.TextUtils
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.common.RGB565
import app.core.common.loadImage
import app.image.dpToPx
import app.album.AlbumDirectory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder

class DirectoryAdapter : BaseAdapter<AlbumDirectory>() {

    var selectedDirectory = ""
    /**
     * Check icon of the last row bound or tapped as selected, kept so a tap can hide it without
     * rebinding the list.
     */
    var checkedView: ImageView? = null
    private val options = RGB565.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).transform(CenterCrop(), RoundedCorners(10))
    val size = Size(dpToPx(56f).toInt(), dpToPx(56f).toInt())

    var onSelectionChanged: (() -> Unit)? = null

    override fun setData(dataList: List<AlbumDirectory>) {
        super.setData(dataList)
        // An empty list leaves the previous selection name in place.
        if (dataList.isEmpty()) {
            return
        }
        val item = dataList[0]
        selectedDirectory = item.name
    }

    override fun bindItem(
        index: Int,
        bean: AlbumDirectory,
        holder: BaseViewHolder,
        payloads: MutableList<*>
    ) {
        holder.findView<ImageView>(R.id.p1).loadImage(bean.firstPhoto, options, size)
        holder.findView<TextView>(R.id.a82).text = bean.name
        holder.findView<TextView>(R.id.a8d).text = "(${bean.number})"
        // TextUtils.equals accepts nulls; rows that share the selected name would all show the
        // check.
        if (TextUtils.equals(bean.name, selectedDirectory)) {
            checkedView = holder.findView(R.id.o_)
            checkedView?.visibility = View.VISIBLE
        } else {
            holder.findView<ImageView>(R.id.o_).visibility = View.GONE
        }
        holder.itemView.setOnClickListener(holder)
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.e2

    override fun onItemChildClick(
        holder: BaseViewHolder,
        view: Int,
        position: Int
    ) {
        when (view) {
            R.id.yo -> {
                checkedView?.visibility = View.GONE
                checkedView = holder.findView(R.id.o_)
                checkedView?.visibility = View.VISIBLE
                selectedDirectory = data[position].name
                onSelectionChanged?.invoke()
            }
        }
    }

}
