/*
 * Holds one task item view and binds ItemTaskBinding to it once, for reuse across binds.
 */
package com.obnotro.vc.func.task

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.vc.databinding.ItemTaskBinding

class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding: ItemTaskBinding

    init {
        binding = ItemTaskBinding.bind(view)
    }
}
