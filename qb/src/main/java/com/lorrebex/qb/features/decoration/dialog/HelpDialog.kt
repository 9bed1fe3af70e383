/*
 * Lists help lines from a string array chosen by type, one TextView per line in a vertical list,
 * under a title; OK closes the dialog.
 */
package com.lorrebex.qb.features.decoration.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogStoreDescBinding

/** What the decorations are: [type] 1 the user's own, 2 the store, 3 vehicles. */
class HelpDialog(context: Context, private val type: Int) : Dialog(context) {
    val binding = DialogStoreDescBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.ph_dialog)
        // Only type 3 gets the vehicle title; types 1 and 2 share the general one.
        binding.tvStoreDescTitle.setText(if (type == 3) R.string.dress_help_vehicle_title else R.string.dress_help_title)
        // Type 1 reads the owned lines, type 3 the vehicle lines, and any other value, 2 included,
        // the store lines.
        val lines = context.resources.getStringArray(
            when (type) {
                1 -> R.array.dress_help_mine
                3 -> R.array.dress_help_vehicle
                else -> R.array.dress_help_store
            }
        )
        binding.rvStoreDesc.layoutManager = LinearLayoutManager(context)
        binding.rvStoreDesc.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = lines.size

            // Rows are plain TextViews with 8 pixels of padding above and below, since setPadding
            // takes pixels.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 8, 0, 8) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = lines[position]
            }
        }
        binding.tvStoreDescOk.setOnClickListener { dismiss() }
    }
}
