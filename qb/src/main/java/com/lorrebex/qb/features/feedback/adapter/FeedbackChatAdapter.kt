/*
 * Lays out one feedback's conversation as a single list. Row 0 is the feedback with its pictures,
 * rows 1 to n are the n messages in order, and a last row marks a closed feedback. setData
 * replaces the feedback and all messages; addMessage appends one. getItemViewType picks the row
 * kind, and onBindViewHolder binds by matching the holder's binding type. Picture taps in the
 * feedback row and in the user's picture messages all go to the one listener set through
 * setOnPicClickListener.
 */
package com.lorrebex.qb.features.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.ChatMessage
import com.lorrebex.libs.net.Feedback
import com.lorrebex.qb.databinding.ItemFeedbackChatEndBinding
import com.lorrebex.qb.databinding.ItemFeedbackChatInfoBinding
import com.lorrebex.qb.databinding.ItemFeedbackChatStaffBinding
import com.lorrebex.qb.databinding.ItemFeedbackChatUserBinding

/** A feedback's conversation: the feedback itself first, then the messages (support's and the user's), and an end row once it is closed. */
class FeedbackChatAdapter : RecyclerView.Adapter<FeedbackChatAdapter.Holder>() {
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var feedback: Feedback? = null
    private val messages = ArrayList<ChatMessage>()
    private var onPicClick: (String) -> Unit = {}

    /**
     * A null feedback has a null status, which matches none of these, so it counts as not closed.
     */
    private val closed get() = feedback?.status.let { it == 2 || it == 3 || it == 5 }

    fun setOnPicClickListener(listener: (String) -> Unit) {
        onPicClick = listener
    }

    fun setData(feedback: Feedback, list: List<ChatMessage>) {
        this.feedback = feedback
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    fun addMessage(message: ChatMessage) {
        messages.add(message)
        // The new message is at index size - 1 and, after the feedback row, at position size; e.g.
        // with two messages the third lands at position 3.
        notifyItemInserted(messages.size)
    }

    /**
     * Before setData nothing shows; e.g. three messages on a closed feedback give 1 + 3 + 1 = 5
     * rows.
     */
    override fun getItemCount(): Int = if (feedback == null) 0 else 1 + messages.size + (if (closed) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> INFO
        // Only a closed feedback has a position past the messages; e.g. with three messages
        // position 4 is the end row and position 3 is messages[2].
        position > messages.size -> END
        // Role 1 is support; any other role is the user.
        messages[position - 1].role == 1 -> STAFF
        else -> USER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            INFO -> ItemFeedbackChatInfoBinding.inflate(inflater, parent, false)
            STAFF -> ItemFeedbackChatStaffBinding.inflate(inflater, parent, false)
            USER -> ItemFeedbackChatUserBinding.inflate(inflater, parent, false)
            else -> ItemFeedbackChatEndBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val b = holder.binding) {
            is ItemFeedbackChatInfoBinding -> {
                // Cannot be null here, as no rows exist before setData; the return only satisfies
                // the nullable type.
                val fb = feedback ?: return
                b.tvFbcContent.text = fb.content
                // A new layout manager and adapter on every bind, so a recycled row shows this
                // feedback's pictures.
                b.rvFbcPics.layoutManager = LinearLayoutManager(b.root.context, RecyclerView.HORIZONTAL, false)
                b.rvFbcPics.adapter = PicsAdapter(fb.pics)
            }
            is ItemFeedbackChatStaffBinding -> b.tvFbcStaffReply.text = messages[position - 1].content
            is ItemFeedbackChatUserBinding -> {
                val message = messages[position - 1]
                // Type 1 means content holds a picture address to load rather than text.
                val picture = message.type == 1
                b.tvFbcUsrReply.text = if (picture) "" else message.content
                // Both visibilities are set every time because rows are recycled between text and
                // picture messages.
                b.tvFbcUsrReply.visibility = if (picture) android.view.View.GONE else android.view.View.VISIBLE
                b.ivFbcUsrPic.visibility = if (picture) android.view.View.VISIBLE else android.view.View.GONE
                if (picture) {
                    Glide.with(b.ivFbcUsrPic).load(message.content).into(b.ivFbcUsrPic)
                    b.ivFbcUsrPic.setOnClickListener { onPicClick(message.content) }
                }
            }
        }
    }

    /**
     * Inner so that its taps reach the adapter's onPicClick.
     */
    private inner class PicsAdapter(val pics: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 64 dp in pixels, e.g. 128 at density 2.0.
            val size = (64 * parent.resources.displayMetrics.density).toInt()
            return object : RecyclerView.ViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            Glide.with(view).load(pics[position]).into(view)
            view.setOnClickListener { onPicClick(pics[position]) }
        }
    }

    private companion object {
        const val INFO = 0
        const val STAFF = 1
        const val USER = 2
        const val END = 3
    }
}
