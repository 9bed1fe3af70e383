/*
 * Binds each IM conversation row from two sources. The peer's stored relation supplies the name,
 * avatar and badges. The conversation supplies fallback name and picture, plus the last message,
 * its time and the unread count.
 */
package com.lorrebex.qb.features.home.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ItemMessageChatNormalBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.rtm.conversation.RtmConversation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Message tab's conversations: the peer (as the chat screens know them, else as the IM shows them), the last message, its time and the unread count; a tap opens the chat. */
class ConversationAdapter : BaseRecyclerAdapter<RtmConversation>() {
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ItemMessageChatNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(position: Int, bean: RtmConversation, holder: BaseViewHolder, payloads: MutableList<Any>) {
        val row = ItemMessageChatNormalBinding.bind(holder.itemView)
        val peer = BlockDataSource.getRelation(bean.uid)
        // An empty stored nickname falls back to the IM name, and a null stored avatar falls back
        // to the IM picture.
        row.tvName.text = peer.nickname.ifEmpty { bean.showName }
        ImageLoader.load(row.ivAvatar.avatar, AvatarUrls.fullUrl(peer.avatar ?: bean.faceUrl))
        ViewUtils.setVisible(row.ivVip, peer.isVip)
        ViewUtils.setVisible(row.ivVerify, peer.isVerified)
        row.tvContent.text = bean.lastText
        // Only hour and minute are shown, so an older message shows its clock time without a date.
        // A time of 0 or less leaves the field empty.
        row.tvTime.text = if (bean.lastTime > 0) timeFormat.format(Date(bean.lastTime)) else ""
        ViewUtils.setVisible(row.tvUnread, bean.unreadCount > 0)
        // Counts above 99 are capped in the text, so 150 shows as 99+. At 0 the badge is hidden by
        // the line above.
        row.tvUnread.text = if (bean.unreadCount > 99) "99+" else bean.unreadCount.toString()
        row.clRoot.setOnClickListener(holder)
    }

    override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
        // The row's context must be an Activity for this cast to succeed.
        ChatStarter.openChat(view.context as android.app.Activity, data[position].uid, "message")
    }
}
