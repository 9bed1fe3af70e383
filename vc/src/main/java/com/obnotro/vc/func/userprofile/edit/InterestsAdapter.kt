/*
 * Shows user interests as a mix of group headers and selectable items, using each UserInterest's
 * isGroup flag to pick one of two view types and layouts. setItems replaces the whole list and
 * refreshes every row. Item rows show selection through icon and text colour, and they pass clicks
 * to InterestSelectListener along with the bound position.
 */
package com.obnotro.vc.func.userprofile.edit

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.edit.listeners.InterestIconResolver
import app.userprofile.edit.listeners.InterestSelectListener
import com.video.andr.R
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.databinding.ItemInterestsBinding
import com.obnotro.vc.databinding.ItemInterestsGroupBinding

class InterestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<UserInterest> = ArrayList<UserInterest>()
    var onItemClickListener: ((UserInterest) -> Unit)? = null

    /**
     * Unless showAll is set, only the first four entries are kept: a list of 10 shows indexes 0 to
     * 3, while a list of 3 shows all three.
     */
    fun setItems(list: List<UserInterest>, showAll: Boolean) {
        this.items.clear()
        if (showAll) {
            this.items.addAll(list)
        } else {
            if (list.size > 4) {
                this.items.addAll(list.subList(0, 4))
            } else {
                this.items.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        // Type 1 is a group header and type 2 a selectable interest; onCreateViewHolder relies on
        // the same two numbers.
        return if (item.isGroup) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ew, parent, false)
            return GroupViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev, parent, false)
            return ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items.get(position)
        if (holder is GroupViewHolder) {
            holder.binding.textView.setText(model.name)
        } else if (holder is ItemViewHolder) {
            val iconView = holder.binding.imageView
            // Selected items get the selected icon for their code and orange text, and all others
            // get the unselected icon and white text. Both branches set both values, so a recycled
            // row keeps no look from its earlier item.
            if (model.isSelected) {
                val selectedIcon =
                    InterestIconResolver.getInterestIconDrawable(model.code, true)
                iconView.setImageDrawable(selectedIcon)
                holder.binding.textView.setTextColor(Color.parseColor("#FFAA45"))
            } else {
                val unselectedIcon =
                    InterestIconResolver.getInterestIconDrawable(model.code, false)
                iconView.setImageDrawable(unselectedIcon)
                holder.binding.textView.setTextColor(Color.WHITE)
            }
            holder.binding.textView.setText(model.name)
            // The listener receives the position from bind time, along with the model and this
            // adapter.
            holder.binding.root
                .setOnClickListener(InterestSelectListener(this, model, position))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemInterestsBinding

        init {
            binding = ItemInterestsBinding.bind(itemView)
        }
    }

    internal inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemInterestsGroupBinding

        init {
            binding = ItemInterestsGroupBinding.bind(itemView)
        }
    }
}
