/*
 * Shows picture folders in the order of the names list, looking each name up in a map of its
 * pictures. updateData replaces both and redraws. A row tap records that name, redraws so only it
 * is ticked, then tells the listener.
 */
package com.lorrebex.libs.tools.pictureselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.lib.databinding.ItemDirectorySelectBinding
import com.lorrebex.libs.utils.AudioConfig

/** The folder list: each folder's first picture, its name and count; the chosen one is ticked. */
class DirectoryAdapter : RecyclerView.Adapter<DirectoryAdapter.Holder>() {
    private var map: Map<String, ArrayList<PictureItem>> = emptyMap()
    private val names = ArrayList<String>()
    /**
     * Starts as "ALL", so a row with that name is ticked before any tap.
     */
    private var current = "ALL"
    private var onClick: ((String) -> Unit)? = null

    class Holder(val binding: ItemDirectorySelectBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateData(directoryMap: Map<String, ArrayList<PictureItem>>, directoryNames: List<String>) {
        /**
         * Copied into a new HashMap, so later additions or removals in the caller's map are not
         * seen here.
         */
        map = HashMap(directoryMap)
        names.clear()
        names.addAll(directoryNames)
        notifyDataSetChanged()
    }

    fun setOnDirectoryClickListener(listener: (String) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemDirectorySelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val name = names[position]
        // A name missing from the map counts as an empty list: the row shows (0) and no thumbnail
        // is loaded.
        val list = map[name].orEmpty()
        holder.binding.tvDirectoryPath.text = "${AudioConfig.getDisplayName(name)} (${list.size})"
        list.firstOrNull()?.let { Glide.with(holder.binding.ivThumbnail).load(it.path).into(holder.binding.ivThumbnail) }
        holder.binding.ivDirectorySelected.visibility = if (name == current) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            current = name
            // Redraws all rows because the position of the previously ticked row isn't tracked.
            notifyDataSetChanged()
            onClick?.invoke(name)
        }
    }
}
