/*
 * Renders a 1:1 chat as a RecyclerView list whose row layouts are picked by getItemViewType and
 * filled by onBindViewHolder, with one binding class per view type. The peer's name and avatar and
 * the caller's selection map are set through setters and read at bind time, while the user's own
 * avatar comes from RtmManager. setMessages and setSelectedMap do not notify the view, while
 * addMessage and removeItem do. In select mode each bind installs a toggle on the row that adds or
 * removes the message in selectedMap and then rebinds the row.
 */
package com.lorrebex.qb.features.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.MediaPlayUtils
import com.lorrebex.qb.databinding.ItemChattoCustGiftOtherBinding
import com.lorrebex.qb.databinding.ItemChattoCustGiftSelfBinding
import com.lorrebex.qb.databinding.ItemChattoTextOtherBinding
import com.lorrebex.qb.databinding.ItemChattoTextSelfBinding
import com.lorrebex.qb.databinding.ItemChattoTipBinding
import com.lorrebex.qb.databinding.ItemChattoVoiceOtherBinding
import com.lorrebex.qb.databinding.ItemChattoVoiceSelfBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.rtm.RtmManager
import custom.CustomMessage
import custom.GiftContent
import model.ChatMessage

/**
 * A 1:1 chat's messages, oldest first: the user's own on one side, the peer's with their avatar on the other; texts,
 * voice messages (a tap plays one), gifts, and the app's own tips to the user.
 * In [selectMode] (picking report evidence) a tap selects or deselects a message in [selectedMap]. A gift from the
 * peer offers to send the same gift back ([onSendSameGift]: its position, the gift and how many).
 */
class ChatAdapter(private val selectMode: Boolean = false) : RecyclerView.Adapter<ChatAdapter.Holder>() {
    /**
     * One holder type serves every row; onBindViewHolder tells rows apart by the binding's class.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shown in list order; nothing here sorts by time.
     */
    private val messages = ArrayList<ChatMessage>()
    private var name = ""
    private var relation: BlockDataSource.Relation? = null
    private var avatar: String? = null
    var onSendSameGift: ((Int, gift.Gift, Int) -> Unit)? = null
    /** Selected message ids and their messages (null for one picked before and not loaded yet). */
    var selectedMap: HashMap<String, ChatMessage?> = hashMapOf()
        /**
         * Replaced only through setSelectedMap, which keeps the caller's map itself, so toggles
         * made here show up in it.
         */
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

    /**
     * Rows already on screen keep their old highlight until they are rebound.
     */
    fun setSelectedMap(map: HashMap<String, ChatMessage?>) {
        selectedMap = map
    }

    /**
     * Does not notify the view; the caller must refresh it after replacing the list.
     */
    fun setMessages(list: List<ChatMessage>) {
        messages.clear()
        messages.addAll(list)
    }

    /**
     * Returns the backing list itself, so it reflects later adds and removes.
     */
    fun getMessageList(): List<ChatMessage> = messages

    fun addMessage(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    /**
     * position must be within the list or removeAt throws.
     */
    fun removeItem(position: Int) {
        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // Checks run in order. A tip (displayType 3) wins even over a voice message, and voice
        // (msgType 3) wins over gifts. A peer's gift is 2 and one's own is 3, and anything else is
        // text.
        return when {
            message.displayType == 3 -> 6
            message.msgType == 3 -> if (message.isSelf) 4 else 5
            (message as? CustomMessage)?.content is GiftContent -> if (message.isSelf) 3 else 2
            message.isSelf -> 1
            else -> 0
        }
    }

    /**
     * Any type not listed, including 0, gets the peer's text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            1 -> ItemChattoTextSelfBinding.inflate(inflater, parent, false)
            2 -> ItemChattoCustGiftOtherBinding.inflate(inflater, parent, false)
            3 -> ItemChattoCustGiftSelfBinding.inflate(inflater, parent, false)
            4 -> ItemChattoVoiceSelfBinding.inflate(inflater, parent, false)
            5 -> ItemChattoVoiceOtherBinding.inflate(inflater, parent, false)
            6 -> ItemChattoTipBinding.inflate(inflater, parent, false)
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
                // The casts hold because types 2 and 3 are chosen only for a CustomMessage whose
                // content is GiftContent.
                val content = (message as CustomMessage).content as GiftContent
                val gift = GiftRepository.getGift(content.giftId)
                b.tvGiftItemTip.text = gift.name
                // Shown as x followed by the count, e.g. x3.
                b.ivGiftItemGiftSum.text = "x" + content.giftCount
                ImageLoader.load(b.ivGiftItemGift, gift.icon)
                ImageLoader.load(b.ivOtherAvatar, avatar)
                b.tvSendSameGift.visibility = if (content.isEnabled()) android.view.View.VISIBLE else android.view.View.GONE
                // bindingAdapterPosition is read at tap time, so it stays right after rows above
                // are added or removed, and it is -1 (NO_POSITION) once the row is gone.
                b.tvSendSameGift.setOnClickListener { onSendSameGift?.invoke(holder.bindingAdapterPosition, gift, content.giftCount) }
            }
            is ItemChattoCustGiftSelfBinding -> {
                val content = (message as CustomMessage).content as GiftContent
                val gift = GiftRepository.getGift(content.giftId)
                b.tvGiftItemTip.text = gift.name
                b.ivGiftItemGiftSum.text = "x" + content.giftCount
                ImageLoader.load(b.ivGiftItemGift, gift.icon)
                ImageLoader.load(b.ivSelfAvatar, RtmManager.avatar)
            }
            is ItemChattoVoiceSelfBinding -> {
                bindVoice(message, b.tvVoiceTime, b.flVoiceBg)
                ImageLoader.load(b.ivSelfAvatar, RtmManager.avatar)
            }
            is ItemChattoVoiceOtherBinding -> {
                bindVoice(message, b.tvVoiceTime, b.flVoiceBg)
                ImageLoader.load(b.ivOtherAvatar, avatar)
            }
            is ItemChattoTipBinding -> b.tvComTip.text = message.text
        }
        // Set on every bind, so a recycled row never keeps another message's highlight.
        holder.binding.root.isActivated = selectedMap.containsKey(message.id)
        if (selectMode) holder.binding.root.setOnClickListener {
            // Toggles membership: a selected message is removed, an unselected one is stored with
            // its message, and the rebind updates the highlight.
            if (selectedMap.containsKey(message.id)) selectedMap.remove(message.id) else selectedMap[message.id] = message
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /** A voice message: its length in seconds; a tap plays the clip. */
    private fun bindVoice(message: ChatMessage, time: android.widget.TextView, bubble: android.view.View) {
        // A missing sound element gives a duration of 0 and a tap that plays nothing.
        val sound = message.imMessage?.soundElem
        // A 7 second clip reads 7 followed by a double-quote mark.
        time.text = "${sound?.duration ?: 0}\""
        // In select mode the bubble gets no play listener.
        if (!selectMode) bubble.setOnClickListener { sound?.path?.let { MediaPlayUtils.getInstance().play(it) } }
    }
}
