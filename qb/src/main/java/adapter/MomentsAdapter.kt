/*
 * Binds moments into card rows and routes taps to four optional callbacks. The avatar and chat
 * views have their own callbacks. A tap anywhere else on the card opens either the moment or its
 * video, depending on whether the moment carries a video URL. The backing list lives in the base
 * adapter, and items exposes that same list to callers.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.AvatarUrls

/** Moments as cards: the first picture, the text and the author; a card opens the moment (a video one, the video). */
class MomentsAdapter : BaseRecyclerAdapter<Moment>() {
    /**
     * Returns the base adapter's list itself, so changes made through it trigger no notify call.
     */
    val items: ArrayList<Moment> get() = data
    private var onMomentClick: ((Moment) -> Unit)? = null
    private var onVideoClick: ((Moment) -> Unit)? = null
    private var onChatClick: ((Moment) -> Unit)? = null
    private var onAvatarClick: ((Moment) -> Unit)? = null

    fun setItems(moments: List<Moment>) = setData(moments)
    fun addItems(moments: List<Moment>) = addData(moments)

    fun removeItem(moment: Moment) {
        // indexOf uses equals, so which row goes depends on Moment's equality; an absent moment is
        // ignored.
        val index = data.indexOf(moment)
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setOnMomentClick(listener: (Moment) -> Unit) { onMomentClick = listener }
    fun setOnVideoClick(listener: (Moment) -> Unit) { onVideoClick = listener }
    fun setOnChatClick(listener: (Moment) -> Unit) { onChatClick = listener }
    fun setOnAvatarClick(listener: (Moment) -> Unit) { onAvatarClick = listener }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_moment

    override fun onBindData(position: Int, bean: Moment, holder: BaseViewHolder, payloads: List<Any>) {
        val cover = holder.getView<ImageView>(R.id.iv_moment_cover)
        val pic = bean.pics?.firstOrNull()
        // The cover is hidden when pics is null or empty, and only the first picture is ever
        // shown.
        ViewUtils.setVisible(cover, pic != null)
        if (pic != null) ImageLoader.load(cover, AvatarUrls.fullUrl(pic))
        holder.getView<TextView>(R.id.tv_moment_content).text = bean.content
        holder.getView<TextView>(R.id.tv_moment_name).text = bean.nickname
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_moment_avatar), AvatarUrls.fullUrl(bean.avatar))
        holder.itemView.setOnClickListener(holder)
        holder.getView(R.id.iv_moment_avatar).setOnClickListener(holder)
        holder.getView(R.id.tv_moment_chat).setOnClickListener(holder)
    }

    override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
        val moment = data[position]
        // A null or empty videoUrl sends a card tap to onMomentClick, and any other value sends it
        // to onVideoClick.
        when (view.id) {
            R.id.iv_moment_avatar -> onAvatarClick?.invoke(moment)
            R.id.tv_moment_chat -> onChatClick?.invoke(moment)
            else -> (if (moment.videoUrl.isNullOrEmpty()) onMomentClick else onVideoClick)?.invoke(moment)
        }
    }
}
