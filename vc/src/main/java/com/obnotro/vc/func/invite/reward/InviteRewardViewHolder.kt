/*
 * Holds the item binding for one reward row so the adapter can reach its views without repeated
 * lookups.
 */
package com.obnotro.vc.func.invite.reward

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.vc.databinding.ItemInviteRewardDetailBinding

class InviteRewardViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val binding: ItemInviteRewardDetailBinding = ItemInviteRewardDetailBinding.bind(view)

}
