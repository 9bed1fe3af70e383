/*
 * Binds invite reward records to list rows. Each row reformats the record's date, masks the
 * invitee's name, prints the amount with two decimals, and picks the icon and amount color from
 * the profile's gender value. The row view is inflated from a layout and wrapped in
 * InviteRewardViewHolder, whose binding is used during binding.
 */
package com.obnotro.vc.func.invite.reward

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import app.image.ResourceUtils
import com.obnotro.vc.bean.InviteRecordVo
import app.user.info.UserInfoMgr

class InviteRewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutated by the owning layout, which must notify the adapter itself
     * after changing it.
     */
    val items = ArrayList<InviteRecordVo>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        val holder = holder as InviteRewardViewHolder
        val data = items[position]

        // The date is expected to have at least three dash-separated parts; a value "a-b-c" is
        // shown as "b/c/a".
        val date = data.createDate.split("-")
        holder.binding.dateText.text = "${date[1]}/${date[2]}/${date[0]}"
        if (UserInfoMgr.get.userProfile.value?.gender == 0) {
            holder.binding.icon.setImageResource(R.drawable.xc)
            holder.binding.amountText.setTextColor(Color.parseColor("#FFB000"))
        } else {
            holder.binding.icon.setImageResource(R.drawable.xd)
            holder.binding.amountText.setTextColor(Color.parseColor("#BC7AEB"))
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        holder.binding.amountText.text = "%.2f".format(data.vcoinAmount)

        val name = data.inviteeUserName
        // Example: "Alice" becomes "A***e", "Al" becomes "A***", and an empty name becomes "***".
        val desensitizedName = if (name.length > 2) {
            "${name.first()}***${name.last()}"
        } else if (name.length in 1..2) {
            "${name.first()}***"
        } else {
            "***"
        }
        holder.binding.nameText.text = if (data.type == 1) {
            ResourceUtils.getFormattedString(
                R.string.mb, desensitizedName)
        } else {
            ResourceUtils.getFormattedString(
                R.string.mc, desensitizedName)
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.ex, parent, false)
        return InviteRewardViewHolder(itemView)
    }
}
