/*
 * Keeps notices in its own list and binds each into a row with avatar, name, action text, time and
 * a preview of the moment, either its text or its picture. The list is replaced with a full
 * refresh or extended at the end with a range insert. Taps on the avatar and on the row go to two
 * optional callbacks. These are rebound on every bind, so they always carry the row's current
 * notice.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.Notice
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemNotificationBinding
import com.lorrebex.qb.manager.AvatarUrls

/** Moment notices: who, what they did (a like shows the heart), when, and the moment's text or picture. */
class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.Holder>() {
    class Holder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<Notice>()
    private var onNoticeClick: ((Notice) -> Unit)? = null
    private var onAvatarClick: ((Int) -> Unit)? = null

    fun setOnNoticeClick(listener: (Notice) -> Unit) { onNoticeClick = listener }
    fun setOnAvatarClick(listener: (Int) -> Unit) { onAvatarClick = listener }

    fun setList(list: List<Notice>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<Notice>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notice = items[position]
        val b = holder.binding
        val context = b.root.context
        ImageLoader.load(b.avatarNotice, AvatarUrls.fullUrl(notice.avatar))
        b.tvNicknameNotice.text = notice.nickname
        // Types 4 and 5 both count as a like here: the heart icon shows, and the fixed liked text
        // replaces the notice's own content.
        val like = notice.type == 4 || notice.type == 5
        ViewUtils.setVisible(b.ivLikeMomentNotice, like)
        b.tvNoticeTextContent.text = if (like) context.getString(R.string.notice_liked) else notice.content
        b.tvNoticeTime.text = DateUtil.formatTime(context, notice.createTime, true)
        b.tvTextPreview.text = notice.preview
        // The text preview and the picture never show together: a null or empty pic shows the
        // text, and any other pic hides it and loads the image.
        ViewUtils.setVisible(b.tvTextPreview, notice.pic.isNullOrEmpty())
        ViewUtils.setVisible(b.ivNoticePic, !notice.pic.isNullOrEmpty())
        // The play icon is hidden for every notice.
        ViewUtils.setVisible(b.ivNoticePlay, false)
        if (!notice.pic.isNullOrEmpty()) ImageLoader.load(b.ivNoticePic, AvatarUrls.fullUrl(notice.pic))
        b.avatarNotice.setOnClickListener { onAvatarClick?.invoke(notice.userId) }
        b.root.setOnClickListener { onNoticeClick?.invoke(notice) }
    }
}
