/*
 * Shows gift wall entries in a RecyclerView, one row per entry: the gift name, the gift amount as
 * text and a gift image. Callers fill the public giftWalls list and must notify the adapter
 * themselves, as nothing here calls a notify method.
 */
package com.obnotro.vc.func.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.loadImage
import com.video.andr.R
import com.obnotro.vc.bean.GiftWallInfo
import com.obnotro.vc.databinding.ItemGiftWallBinding

class GiftWallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val giftWalls = ArrayList<GiftWallInfo>()

    override fun getItemCount() = giftWalls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.et, parent, false)
        return GiftWallViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftWallViewHolder
        val info = giftWalls[position]
        holder.binding.countText.setText(info.gift.giftName)
        holder.binding.nameText.text = info.giftAmount.toString()
        // A giftId of -1 shows a fixed local drawable instead of loading gift.image.
        if (info.gift.giftId == -1) {
            holder.binding.ivGift.setImageResource(R.drawable.tl)
        } else {
            holder.binding.ivGift.loadImage(info.gift.image, errorId = R.drawable.tg)
        }
    }

    inner class GiftWallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemGiftWallBinding.bind(view)
    }
}
