/*
 * Binds album photos and videos into a three-column grid of square thumbnails and reports taps
 * through onPhotoSelected. Photos show only the image; videos also show a duration label built
 * from their length in milliseconds.
 */
package com.obnotro.vc.func.album

import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.common.loadImage
import app.image.dpToPx
import app.image.getScreenWidth
import app.album.AlbumPhoto
import app.album.AlbumVideo
import app.album.MediaItem
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder

class AlbumAdapter : BaseAdapter<MediaItem>() {

    /**
     * RGB_565 uses half the memory of ARGB_8888 per pixel, and frame(0) makes Glide take the first
     * frame of a video as its thumbnail.
     */
    private val requestOptions = RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).frame(0)
    private val itemSize = dpToPx(3f).toInt()
    /**
     * Three columns share the screen width minus two gaps; for example, a screen 1080 px wide with
     * a 9 px gap gives (1080 - 18) / 3 = 354 px.
     */
    private val imageSize = (getScreenWidth() - 2 * itemSize) / 3
    private val imageViewSize = Size(imageSize, imageSize)

    var onPhotoSelected: ((mediaItem: MediaItem) -> Unit)? = null

    override fun bindItem(
        index: Int,
        bean: MediaItem,
        holder: BaseViewHolder,
        payloads: MutableList<*>
    ) {
        holder.itemView.setOnClickListener(holder)
        val imageView = holder.findView<ImageView>(R.id.p1)
        val imageDontView = holder.findView<TextView>(R.id.a5g)
        if (bean is AlbumPhoto) {
            imageDontView.visibility = View.GONE
            imageView.loadImage(bean.uri, requestOptions, imageViewSize)
        } else if (bean is AlbumVideo) {
            imageDontView.visibility = View.VISIBLE
            // For example, 3,725,000 ms gives 3725 s, so hour 1, miu 2 and sec 5 make the label
            // "01:02:05". Under an hour the hour part is left out, so 65,000 ms gives "01:05".
            val duration = (bean.duration / 1000).toInt()
            val minute = duration / 60
            val hour = minute / 60
            val miu = minute % 60
            val sec = duration % 60
            val sb = StringBuilder()
            when (hour) {
                in 1..9 -> sb.append("0$hour:")
                in 10..Int.MAX_VALUE -> sb.append("$hour:")
            }
            when (miu) {
                in 0..9 -> sb.append("0$miu:")
                in 10..Int.MAX_VALUE -> sb.append("$miu:")
            }
            when (sec) {
                in 0..9 -> sb.append("0$sec")
                in 10..Int.MAX_VALUE -> sb.append("$sec")
            }
            imageDontView.text = sb.toString()
            imageView.loadImage(bean.uri, requestOptions, imageViewSize)
        }
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.e1

    override fun onItemChildClick(
        holder: BaseViewHolder,
        view: Int,
        position: Int
    ) {
        when(view) {
            R.id.yo -> {
                onPhotoSelected?.invoke(data[position])
            }
        }
    }

}
