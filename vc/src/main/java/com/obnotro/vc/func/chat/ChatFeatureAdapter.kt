/*
 * Shows a list of chat feature rows, each given as an integer code from 1 to 5. Each row gets an
 * icon and a label chosen by its code. Each row also gets a FeatureItemClickListener built from
 * the row view, the adapter, the position and the holder. The five nullable click lambdas are
 * public so callers can set them; this adapter's own code never invokes them.
 */
package com.obnotro.vc.func.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ViewUtils
import app.chat.FeatureItemClickListener
import com.video.andr.R
import com.obnotro.vc.databinding.ItemChatMoreFeatureBinding

class ChatFeatureAdapter(val features: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onFeature1Click: (() -> Unit)? = null
    var onFeature2Click: (() -> Unit)? = null
    var onFeature3Click: (() -> Unit)? = null
    var onFeature4Click: (() -> Unit)? = null
    var onFeature5Click: (() -> Unit)? = null
    /**
     * Each list entry becomes one row, so duplicate codes show duplicate rows.
     */
    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VH.
        val vh = holder as VH
        val type = features[position]
        // Codes outside 1 to 5 change nothing, so a recycled holder keeps the previous row's icon
        // and label.
        if (type == 1) {
            vh.icon.setImageResource(R.drawable.tq)
            vh.label.text = ViewUtils.getString(R.string.cw)
        } else if (type == 2) {
            vh.icon.setImageResource(R.drawable.tt)
            vh.label.text = ViewUtils.getString(R.string.ao)
        } else if (type == 3) {
            vh.icon.setImageResource(R.drawable.tx)
            vh.label.text = ViewUtils.getString(R.string.zn)
        } else if (type == 4) {
            vh.icon.setImageResource(R.drawable.tu)
            vh.label.text = ViewUtils.getString(R.string.u5)
        } else if (type == 5) {
            vh.icon.setImageResource(R.drawable.a2j)
            vh.label.text = ViewUtils.getString(R.string.yo)
            // The row view's context must be a ChatActivity. The selected state reflects
            // isTranslatorShow only at bind time, so the row must be rebound to show a change.
            vh.icon.setSelected((vh.icon.context as ChatActivity).isTranslatorShow)
        }
        holder.itemView.setOnClickListener(FeatureItemClickListener(holder.itemView, this, position, vh))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ea, parent, false)
        return VH(ItemChatMoreFeatureBinding.bind(itemView))
    }

    class VH(view: ItemChatMoreFeatureBinding) : RecyclerView.ViewHolder(view.root) {
        val icon: ImageView = view.featureImg
        val label: TextView = view.featureText
    }

    companion object {
        /**
         * Lists all five codes in order 1 to 5.
         */
        val DEFAULT_FEATURES: List<Int> = listOf(1, 2, 3, 4, 5)
    }
}
