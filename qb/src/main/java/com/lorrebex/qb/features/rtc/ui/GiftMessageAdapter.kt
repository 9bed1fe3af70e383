/*
 * Lists a call's gift messages in a RecyclerView, newest at the top. addMessage inserts at the
 * head. onBindViewHolder uses isSelf to decide who sent the gift and who got it, then loads the
 * sender's avatar and the gift's picture. A tap hands the row's message to the listener set by
 * setOnGiftClick.
 */
package com.lorrebex.qb.features.rtc.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemRtcGiftBinding
import com.lorrebex.qb.features.rtc.RtcPeer
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.rtm.message.bean.custom.CustomMessage
import com.lorrebex.rtm.message.bean.custom.SendGift

/** The gifts sent in a call, newest first: who sent which gift to whom, and how many; a tap plays one again. */
class GiftMessageAdapter(
    private val self: LoginUserManager,
    private val peer: RtcPeer,
    private val peerAvatar: String?,
) : RecyclerView.Adapter<GiftMessageAdapter.Holder>() {
    class Holder(val binding: ItemRtcGiftBinding) : RecyclerView.ViewHolder(binding.root)

    private val messages = ArrayList<CustomMessage>()
    /**
     * A no-op until setOnGiftClick replaces it.
     */
    private var onGiftClick: (CustomMessage) -> Unit = {}

    fun setOnGiftClick(listener: (CustomMessage) -> Unit) {
        onGiftClick = listener
    }

    fun addMessage(message: CustomMessage) {
        // Index 0 keeps the newest message first, and only that row is notified.
        messages.add(0, message)
        notifyItemInserted(0)
    }

    /**
     * Rebinds every row in place; with no messages it changes nothing.
     */
    fun refreshTime() = notifyItemRangeChanged(0, messages.size)

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRtcGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        // Every added message must carry SendGift content; any other content fails this cast.
        val gift = message.content() as SendGift
        // For one's own gift, self is the sender, the peer is the receiver and the avatar is one's
        // own; for the peer's gift all three swap.
        val mine = message.isSelf()
        holder.binding.tvGiftSender.text = if (mine) self.nickName else peer.nickname()
        holder.binding.tvGiftReceiver.text = if (mine) peer.nickname() else self.nickName
        // A count of 3 shows as x3.
        holder.binding.tvGiftSum.text = "x${gift.getGiftNum()}"
        Glide.with(holder.itemView).load(AvatarUrls.fullUrl(if (mine) self.facadesPath else peerAvatar)).circleCrop()
            .placeholder(R.drawable.default_avatar).into(holder.binding.ivAvatar)
        Glide.with(holder.itemView).load(GiftRepository.getGift(gift.getGiftId()).imageUrl())
            .placeholder(R.drawable.gift).into(holder.binding.ivGiftIcon)
        // Set on each bind, so a reused row reports the message it now shows.
        holder.itemView.setOnClickListener { onGiftClick(message) }
    }
}
