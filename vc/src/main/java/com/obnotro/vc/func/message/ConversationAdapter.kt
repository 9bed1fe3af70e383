/*
 * Shows conversations through an AsyncListDiffer, so submit diffs against the current list off the
 * main thread and dispatches only the changed rows. Rows with userId "-1000" or "notification" get
 * their own view types and a fixed name and avatar. Every other row is an ordinary conversation
 * with an avatar click. All three types inflate the same layout.
 */
package com.obnotro.vc.func.message

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import app.core.common.loadCenterCrop
import app.image.ViewUtils
import app.im.model.Conversation
import app.message.follow.ConversationDataClickListener
import app.message.follow.ConversationItemClickListener
import app.user.info.UserInfoMgr
import im.time.formatRelativeTime
import java.util.Date

class ConversationAdapter(private val context: Context): MessageAdapter<Conversation>() {

    /**
     * Item count, view type and every bind read from currentList, never from a separate list.
     */
    @JvmField val differ: AsyncListDiffer<Conversation> = AsyncListDiffer(this, ConversationDiff())
    var onCountChange: ((count: Long)->Unit)? = null

    /**
     * Identity includes unreadCount, so an unread change shows as a removal plus an insert rather
     * than an update. Contents compare only the last message id and unread count, so a change to
     * name, avatar or time alone is not dispatched.
     */
    class ConversationDiff: DiffUtil.ItemCallback<Conversation>() {

        override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
            return oldItem.conversationId == newItem.conversationId
                    && oldItem.unreadCount == newItem.unreadCount
        }

        override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
            return oldItem.lastMessage?.msgID == newItem.lastMessage?.msgID
                    && oldItem.unreadCount == newItem.unreadCount
        }
    }

    /**
     * The differ keeps a reference to this list for later diffs, so callers should not mutate it
     * after submitting.
     */
    fun submit(list: List<Conversation>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Type 1 is for "-1000", type 3 for "notification" and type 2 for anything else.
     * onCreateViewHolder picks the holder class by these numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when(item.userId) {
            "-1000" -> 1
            "notification" -> 3
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseMsgViewHolder
        val item = differ.currentList[position]
        XLog.log("onBindViewHolder",
            "$position $item")

        holder.binding.apply {
            tvUnreadMsg.isVisible = item.unreadCount != 0
            val count = item.unreadCount
            // Counts above 99 are capped, so 150 shows "99+". The badge hides at 0.
            tvUnreadMsg.text = if(count > 99) "99+" else count.toString()

            subtitleView.text = item.lastText

            // lastMessageInst 为 8 且当前用户 gender 为 1 时，用图标替换文本中的第 2 个字符
            val instant = item.lastMessageInst
            // subtitleView already holds the plain text, so it stays when either check fails. The
            // icon is 54×54 pixels regardless of density.
            if (instant != null && instant == 8) {
                val myProfile = UserInfoMgr.instance.userProfile.value
                if (myProfile != null && myProfile.gender == 1) {
                    val drawable = context.resources.getDrawable(R.drawable.st)
                    drawable.setBounds(0, 0, 54, 54)
                    val span = ImageSpan(drawable)
                    val ss = SpannableString(item.lastText)
                    ViewUtils.setSpanSafe(
                        ss,
                        span,
                        1, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    subtitleView.text = ss
                }
            }

            statusView.text = formatRelativeTime(Date(item.lastTime))
        }

        holder.setNickName(item.showName)

        // The special rows replace the nickname set above with a fixed string and have no avatar
        // click.
        if (item.userId == "-1000") {
            holder.binding.ivAvatar.loadCenterCrop(item.faceUrl, placeholder = R.drawable.a3p)
            holder.binding.tvName.text = ViewUtils.getString2(R.string.zy)
            holder.setVerifyVisible(true)
            holder.binding.ivAvatar.setOnClickListener(null)
        }else if (item.userId == "notification") {
            holder.binding.ivAvatar.setImageResource(R.drawable.s4)
            holder.binding.tvName.text = ViewUtils.getString2(R.string.sh)
            holder.setVerifyVisible(false)
            holder.binding.ivAvatar.setOnClickListener(null)
        }else {
            holder.loadAvatar(item.faceUrl, item.gender)
            holder.setVerifyVisible(item.isVerify)
            holder.binding.ivAvatar.setOnClickListener(
                ConversationItemClickListener(holder.binding.ivAvatar,item, this@ConversationAdapter))
        }
        // The whole row's click goes to ConversationDataClickListener for every type.
        holder.itemView.setOnClickListener(
            ConversationDataClickListener(holder.itemView, this@ConversationAdapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The branches differ only in holder class.
        val holder = when (viewType) {
            1 -> {
                val view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ez, parent, false)
                TeamYayaViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ez, parent, false)
                NotificationViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ez, parent, false)
                ConvViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Only CallAdapter.CallPayload with type 3 is acted on, and it redraws the time alone. Other
     * payloads are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        holder as BaseMsgViewHolder
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else {
            payloads.forEach {
                when(it) {
                    is CallAdapter.CallPayload -> {
                        if(it.type == 3) {
                            val item = differ.currentList[position]
                            holder.binding.statusView.text = formatRelativeTime(Date(item.lastTime))
                        }
                    }
                }
            }
        }
    }
}
