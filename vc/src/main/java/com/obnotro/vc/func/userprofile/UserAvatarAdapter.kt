/*
 * Shows avatar image URLs in a RecyclerView by loading each URL into its row's image view; callers
 * fill avatars and notify the adapter themselves.
 */
package com.obnotro.vc.func.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.loadImage
import com.video.andr.R
import com.obnotro.vc.databinding.ItemProfileAvatarBinding

class UserAvatarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val avatars = ArrayList<String>()

    override fun getItemCount() = avatars.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.f2, parent, false)
        return UserAvatarHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates UserAvatarHolder, so this cast holds for every
        // bound holder.
        holder as UserAvatarHolder
        val url = avatars[position]
        // A recycled row gets the new URL loaded into the same view.
        holder.binding.ivAvatar.loadImage(url)
    }

    inner class UserAvatarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemProfileAvatarBinding.bind(view)
    }
}
