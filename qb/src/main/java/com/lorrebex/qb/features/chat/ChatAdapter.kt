package com.lorrebex.qb.features.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.databinding.ItemChattoCustGiftOtherBinding
import com.lorrebex.qb.databinding.ItemChattoTextOtherBinding
import com.lorrebex.qb.databinding.ItemChattoTextSelfBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.rtm.RtmManager
import custom.CustomMessage
import custom.GiftContent
import model.ChatMessage

/**
 * A 1:1 chat's messages, oldest first: the user's own on one side, the peer's with their avatar on the other.
 * In [selectMode] (picking report evidence) a tap selects or deselects a message in [selectedMap]. A gift from the
 * peer offers to send the same gift back ([onSendSameGift]: its position, the gift and how many).
 */
class ChatAdapter(private val selectMode: Boolean = false) : RecyclerView.Adapter<ChatAdapter.Holder>() {
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val messages = ArrayList<ChatMessage>()
    private var name = ""
    private var relation: BlockDataSource.Relation? = null
    private var avatar: String? = null
    var onSendSameGift: ((Int, gift.Gift, Int) -> Unit)? = null
    /** Selected message ids and their messages (null for one picked before and not loaded yet). */
    var selectedMap: HashMap<String, ChatMessage?> = hashMapOf()
        private set

    fun setName(name: String) {
        this.name = name
    }

    fun setRelation(relation: BlockDataSource.Relation) {
        this.relation = relation
    }

    fun setAvatar(url: String?) {
        avatar = url
    }

    fun setSelectedMap(map: HashMap<String, ChatMessage?>) {
        selectedMap = map
    }

    fun setMessages(list: List<ChatMessage>) {
        messages.clear()
        messages.addAll(list)
    }

    fun getMessageList(): List<ChatMessage> = messages

    fun addMessage(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    fun removeItem(position: Int) {
        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int) = when {
        messages[position].isSelf -> 1
        (messages[position] as? CustomMessage)?.content is GiftContent -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            1 -> ItemChattoTextSelfBinding.inflate(inflater, parent, false)
            2 -> ItemChattoCustGiftOtherBinding.inflate(inflater, parent, false)
            else -> ItemChattoTextOtherBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        when (val b = holder.binding) {
            is ItemChattoTextSelfBinding -> {
                b.tvTextContainer.text = message.text
                ImageLoader.load(b.ivSelfAvatar, RtmManager.avatar)
            }
            is ItemChattoTextOtherBinding -> {
                b.tvTextContainer.text = message.text
                b.tvTextContainer.contentDescription = name
                ImageLoader.load(b.ivOtherAvatar, avatar)
            }
            is ItemChattoCustGiftOtherBinding -> {
                val content = (message as CustomMessage).content as GiftContent
                val gift = GiftRepository.getGift(content.giftId)
                b.tvGiftItemTip.text = gift.name
                b.ivGiftItemGiftSum.text = "x" + content.giftCount
                ImageLoader.load(b.ivGiftItemGift, gift.icon)
                ImageLoader.load(b.ivOtherAvatar, avatar)
                b.tvSendSameGift.visibility = if (content.isEnabled()) android.view.View.VISIBLE else android.view.View.GONE
                b.tvSendSameGift.setOnClickListener { onSendSameGift?.invoke(holder.bindingAdapterPosition, gift, content.giftCount) }
            }
        }
        holder.binding.root.isActivated = selectedMap.containsKey(message.id)
        if (selectMode) holder.binding.root.setOnClickListener {
            if (selectedMap.containsKey(message.id)) selectedMap.remove(message.id) else selectedMap[message.id] = message
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
