/*
 * Binds a list of comments into rows and hands taps back through four optional callbacks, each
 * unset until its setter is called. Every clickable view of a row uses the holder as its click
 * listener. onItemClick then picks the callback by the clicked view's id, and any other view, such
 * as the row itself, means reply. Rows can be inserted at a given position or removed by id, each
 * with a targeted notify so only that row changes.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.Comment
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.AvatarUrls

/**
 * A moment's comments: avatar, name (or the anonymous label), text, time and likes. A tap on the row replies, on
 * the avatar opens the commenter, on "more" opens the comment's menu; a like is flipped at once after its
 * listener has been told the state before the tap.
 */
class CommentAdapter : BaseRecyclerAdapter<Comment>() {
    private var onAvatarClick: ((Int) -> Unit)? = null
    private var onMoreClick: ((Comment) -> Unit)? = null
    private var onLikeClick: ((Comment) -> Unit)? = null
    private var onReplyClick: ((Comment) -> Unit)? = null

    fun setOnAvatarClickListener(listener: (Int) -> Unit) { onAvatarClick = listener }
    fun setOnMoreClickListener(listener: (Comment) -> Unit) { onMoreClick = listener }
    fun setOnLikeClickListener(listener: (Comment) -> Unit) { onLikeClick = listener }
    fun setOnReplyClickListener(listener: (Comment) -> Unit) { onReplyClick = listener }

    fun setItems(comments: List<Comment>) = setData(comments)

    fun addItem(index: Int, comment: Comment) {
        data.add(index, comment)
        notifyItemInserted(index)
    }

    fun removeItem(comment: Comment) {
        // Matches by id rather than by object, so a different Comment instance with the same id
        // still removes the row; when no id matches, the list is left untouched.
        val index = data.indexOfFirst { it.id == comment.id }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_comment

    override fun onBindData(position: Int, bean: Comment, holder: BaseViewHolder, payloads: List<Any>) {
        val context = holder.itemView.context
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_comment_avatar), AvatarUrls.fullUrl(bean.avatar))
        // The nickname shows only when nameVisible is exactly 1; any other value gives the
        // anonymous label.
        holder.getView<TextView>(R.id.tv_comment_nickname).text =
            if (bean.nameVisible == 1) bean.nickname else context.getString(R.string.anonymous_user)
        // A comment with a non-empty toNickname is shown through the reply format string, filled
        // with the target's name and the text.
        holder.getView<TextView>(R.id.tv_comment_content).text =
            if (bean.toNickname.isNullOrEmpty()) bean.content else context.getString(R.string.comment_reply_format, bean.toNickname, bean.content)
        holder.getView<TextView>(R.id.tv_comment_time).text = DateUtil.formatTime(context, bean.createTime, true)
        val like = holder.getView<TextView>(R.id.tv_comment_like)
        like.text = bean.likeCount.toString()
        like.isSelected = bean.isLiked
        for (id in listOf(R.id.iv_comment_avatar, R.id.tv_comment_like, R.id.iv_comment_more)) holder.getView(id).setOnClickListener(holder)
        holder.itemView.setOnClickListener(holder)
    }

    override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
        val comment = data[position]
        when (view.id) {
            R.id.iv_comment_avatar -> onAvatarClick?.invoke(comment.userId)
            R.id.iv_comment_more -> onMoreClick?.invoke(comment)
            R.id.tv_comment_like -> {
                // The listener runs before the flip, so it sees the old state: a comment with
                // isLiked false and likeCount 3 reaches the listener as false and 3, then becomes
                // true and 4, and the row is rebound.
                onLikeClick?.invoke(comment)
                comment.likeCount += if (comment.isLiked) -1 else 1
                comment.isLiked = !comment.isLiked
                notifyItemChanged(position)
            }
            else -> onReplyClick?.invoke(comment)
        }
    }
}
