/*
 * Fills a RecyclerView grid with the fixed emoji list. Each cell is a centred 26 sp TextView built
 * in code and bound to the string at its position. A tap goes through EmojiClickListener, which
 * gets this adapter and the position; that is the path to [listener]. The list lives in the
 * companion, so every adapter shows the same emojis in the same order.
 */
package com.obnotro.vc.func.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.agora.emoji.EmojiClickListener

/** The chat's emoji grid: one cell per entry of [emojis]; a tap hands the emoji to [listener]. */
class EmojiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnEmojiSelectedListener? = null

    interface OnEmojiSelectedListener {
        fun onEmojiSelected(emoji: String)
    }

    override fun getItemCount(): Int = emojis.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder is enough, because the cell needs no view lookups; onBindViewHolder
        // casts itemView back to TextView.
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = emojis[position]
        // The click listener is replaced on every bind, so a recycled cell reports its new
        // position rather than the one it was first bound to.
        holder.itemView.setOnClickListener(EmojiClickListener(this, position))
    }

    companion object {
        /** Faces, hands and hearts, as Unicode text. */
        @JvmField
        val emojis: List<String> = intArrayOf(
            0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F619,
            0x1F642, 0x1F917, 0x1F914, 0x1F610, 0x1F611, 0x1F644, 0x1F60F, 0x1F623,
            0x1F625, 0x1F62E, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C,
            0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F632, 0x1F61E, 0x1F622, 0x1F62D,
            0x1F621, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F495,
        ).map { String(Character.toChars(it)) }
    }
}
