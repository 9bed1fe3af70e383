/*
 * DiffUtil callback for UserProfile lists. Items match by id, and a matched item counts as
 * unchanged when nickname, avatar and isNewFans are equal, so changes to other fields cause no
 * rebind.
 */
package com.obnotro.vc.util

import androidx.recyclerview.widget.DiffUtil

import com.obnotro.vc.bean.UserProfile

class UserProfileDiff : DiffUtil.ItemCallback<UserProfile>() {

    override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem.nickname == newItem.nickname
                && oldItem.avatar == newItem.avatar
                && oldItem.isNewFans == newItem.isNewFans
    }
}
