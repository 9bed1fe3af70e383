/*
 * Wraps a privilege row view together with its view binding.
 */
package com.obnotro.subs.privilege

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.vc.databinding.LayoutSubsPrivilegeBinding

class SubsPrivilegeHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: LayoutSubsPrivilegeBinding
    init {
        // Binding once here means each rebind reuses the found views.
        binding = LayoutSubsPrivilegeBinding.bind(view)
    }
}
