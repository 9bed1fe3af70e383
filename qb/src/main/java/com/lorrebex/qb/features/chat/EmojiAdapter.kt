/*
 * Backs an emoji grid with the 80 code points from U+1F600 to U+1F64F. Character.toChars turns
 * each into a string, a surrogate pair for these values. A tapped cell passes its string to the
 * listener, if one is set; taps before setOnEmojiClick do nothing.
 */
package com.lorrebex.qb.features.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.ItemEmojiBinding

/** The emoji panel's grid: a tap hands the emoji to the input. */
class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.Holder>() {
    interface OnEmojiClickListener {
        fun onEmojiClick(string: String)
    }

    class Holder(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnEmojiClickListener? = null

    /** Smileys and gestures, U+1F600 to U+1F64F. */
    private val emojis = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }

    fun setOnEmojiClick(listener: OnEmojiClickListener) { this.listener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = emojis.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvEmoji.text = emojis[position]
        // The click uses the position captured at bind time, which stays correct because the emoji
        // list never changes.
        holder.binding.root.setOnClickListener { listener?.onEmojiClick(emojis[position]) }
    }
}
