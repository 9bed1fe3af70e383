/*
 * Shows a grid of picked screenshot Uris followed by one add cell, which goes away once max
 * pictures are shown. The caller owns the real list and pushes copies in through setPictures. Taps
 * come back through the add and remove callbacks. A removal passes the Uri rather than a position,
 * so the caller removes it by value and calls setPictures again.
 */
package com.lorrebex.qb.features.feedback.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lorrebex.qb.databinding.ItemFbScreenshotsAddBinding
import com.lorrebex.qb.databinding.ItemFbScreenshotsPicBinding

/** Picked screenshots, each with its remove button, then an add cell while fewer than [max] are picked. */
class ScreenshotsAdapter(private val max: Int = 9) : RecyclerView.Adapter<ScreenshotsAdapter.Holder>() {
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val pictures = ArrayList<Uri>()
    private var onAdd: () -> Unit = {}
    private var onRemove: (Uri) -> Unit = {}

    fun setOnAddClickListener(listener: () -> Unit) {
        onAdd = listener
    }

    fun setOnItemRemove(listener: (Uri) -> Unit) {
        onRemove = listener
    }

    /**
     * Copies the list, so later changes to the caller's list show only after the next call.
     */
    fun setPictures(list: List<Uri>) {
        pictures.clear()
        pictures.addAll(list)
        notifyDataSetChanged()
    }

    fun selectedPictures(): List<Uri> = pictures.toList()

    /**
     * E.g. with max 3, two pictures give three cells, the last being the add cell; three pictures
     * give three cells and no add cell.
     */
    override fun getItemCount() = pictures.size + if (pictures.size < max) 1 else 0

    /**
     * 1 is a picture cell, 0 the add cell.
     */
    override fun getItemViewType(position: Int) = if (position < pictures.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(if (viewType == 1) ItemFbScreenshotsPicBinding.inflate(inflater, parent, false) else ItemFbScreenshotsAddBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val b = holder.binding) {
            is ItemFbScreenshotsPicBinding -> {
                val picture = pictures[position]
                // Screenshots are still pictures, so the play icon is always hidden.
                b.ivPlayIcon.visibility = View.GONE
                Glide.with(b.ivPicture).load(picture).into(b.ivPicture)
                b.ivDeletePic.setOnClickListener { onRemove(picture) }
            }
            else -> b.root.setOnClickListener { onAdd() }
        }
    }
}
