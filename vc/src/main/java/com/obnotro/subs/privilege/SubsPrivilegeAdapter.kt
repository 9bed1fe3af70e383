/*
 * Binds SubsPrivileges items to rows for the privilege list. Callers fill the public privileges
 * list and then notify the adapter. Each row is a SubsPrivilegeHolder showing an icon, title and
 * description.
 */
package com.obnotro.subs.privilege

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import app.subs.SubsPrivileges

class SubsPrivilegeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutated directly by SubsPrivilegeActivity, so any change needs a matching notify call.
     */
    val privileges = ArrayList<SubsPrivileges.PrivilegeItem>()

    override fun getItemCount(): Int {
        return privileges.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is not attached here because the RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gk, parent, false)
        return SubsPrivilegeHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val privilege = privileges[position]
        // The cast holds because onCreateViewHolder returns only SubsPrivilegeHolder and there is
        // a single view type.
        val holder = holder as SubsPrivilegeHolder
        holder.binding.run {
            icon.setImageResource(privilege.iconRes)
            titleText.text = privilege.title
            descText.text = privilege.desc
        }
    }
}
