/*
 * Shows picked photos plus an "add" tile in a RecyclerView. The photos list is the data set: its
 * "add" sentinel maps to view type 2 and every other entry to type 1. onBindViewHolder switches
 * one shared item layout between add mode and photo mode, and it hands this adapter to the click
 * listeners it attaches.
 */
package com.obnotro.vc.func.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.setVisible
import app.core.common.loadImage
import app.feedback.PhotoAddClickListener
import app.feedback.PhotoRemoveClickListener
import com.video.andr.R
import com.obnotro.vc.databinding.ItemAddPhotoBinding

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with only the "add" sentinel, so a new adapter shows one add tile. Any entry equal to
     * "add" becomes that tile rather than a photo.
     */
    val photos = arrayListOf<String>().apply {
        add("add")
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun getItemViewType(position: Int): Int {
        // A holder keeps the type it was created with, so bind branches on the holder's stored
        // value, not on the list entry.
        return if (photos[position] == "add") 2 else 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder only ever returns PhotoViewHolder.
        holder as PhotoViewHolder
        if (holder.viewType == 2) {
            holder.binding.ivAdd.setVisible(true)
            holder.binding.ivPic.setVisible(false)
            holder.binding.ivDelete.setVisible(false)
            holder.binding.root.setOnClickListener(PhotoAddClickListener(this))
        } else {
            holder.binding.ivAdd.setVisible(false)
            holder.binding.ivPic.setVisible(true)
            holder.binding.ivDelete.setVisible(true)
            holder.binding.ivPic.loadImage(photos[position])
            // The index is captured at bind time, so the remove listener gets the position this
            // row had when it was bound.
            holder.binding.ivDelete.setOnClickListener(PhotoRemoveClickListener(position, this))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both view types inflate the same layout and differ only in which children bind makes
        // visible.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.e0, parent, false)
        return PhotoViewHolder(
            view,
            viewType
        )
    }

    class PhotoViewHolder(v: View, val viewType: Int) :
        RecyclerView.ViewHolder(v) {
        val binding = ItemAddPhotoBinding.bind(v)
    }

    var listener: PhotoActionListener? = null

    interface PhotoActionListener {

        fun onAddPhoto()

        fun onPhotoDelete(position: Int)
    }
}
