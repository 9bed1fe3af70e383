/*
 * Binds user profiles into message-list rows showing name, avatar, a verify badge, a new-fan tag
 * and a gender tag with the age. The rows come from an AsyncListDiffer, which compares submitted
 * lists with UserProfileDiff and sends the item changes to this adapter. Item count and binds
 * therefore read its currentList, not a local copy. A row click goes to FollowProfileClickListener
 * with that row's profile.
 */
package com.obnotro.vc.func.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.util.UserProfileDiff
import app.image.setVisible
import app.message.follow.FollowProfileClickListener

class FollowAdapter: MessageAdapter<UserProfile>() {

    /**
     * currentList is read-only, so new data must go through submitList, which finds the
     * differences off the main thread before this adapter is notified.
     */
    val differ = AsyncListDiffer<UserProfile>(this, UserProfileDiff())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseMsgViewHolder
        val item = differ.currentList[position]
        holder.setNickName(item.nickname)
        holder.loadAvatar(item.avatar)
        // Only verifyState 2 shows the badge; every other value hides it.
        holder.setVerifyVisible(item.verifyState == 2)
        // A null isNewFans is treated as not new.
        holder.binding.tvNew.setVisible(item.isNewFans ?: false)

        holder.binding.apply {
            // Gender 0 shows the male tag and any other value shows the female tag. Both tags show
            // the age.
            if(item.gender == 0) {
                tvMale.visibility = View.VISIBLE
                tvMale.text = item.age.toString()
                tvFemale.visibility = View.GONE
            }else{
                tvMale.visibility = View.GONE
                tvFemale.visibility = View.VISIBLE
                tvFemale.text = item.age.toString()
            }
        }
        // The listener keeps the profile bound here, so a click reports what this row last showed.
        holder.itemView.setOnClickListener(
            FollowProfileClickListener(holder.itemView, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ez, parent, false)
        return FollowedViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        holder as BaseMsgViewHolder
        // Payloads are never handled here. Every partial update falls through to the superclass
        // bind.
        super.onBindViewHolder(holder, position, payloads)
    }

}
