/*
 * Holds one subscription list row for a RecyclerView and binds its item layout once, when the
 * holder is created.
 */
package com.obnotro.subs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.vc.databinding.LayoutSubsItemBinding

class SubsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = LayoutSubsItemBinding.bind(itemView)
}
