/*
 * Binds official notices to list rows, showing the message, an unread dot, an optional action
 * label and a relative time. onBindViewHolder decides whether tvAction shows, and with which text,
 * from the item's biz code, or from the message prefix for other codes. The time text then depends
 * on that visibility. The action label's click listener is built from this adapter and the item,
 * and onItemClick is a public hook that is assigned from outside.
 */
package com.obnotro.vc.func.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ResourceUtils
import app.image.setVisible
import im.time.formatRelativeTime
import app.notification.OfficialNoticeClickListener
import com.video.andr.R
import com.obnotro.vc.bean.NotificationInner
import com.obnotro.vc.databinding.ItemOfficialNoticeBinding
import java.util.ArrayList
import java.util.Date

class OfficialNoticeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder. Callers change it directly, so they
     * must notify the adapter of changes themselves.
     */
    val notices = ArrayList<NotificationInner>()
    var onItemClick: ((NotificationInner) -> Unit)? = null

    override fun getItemCount(): Int {
        return notices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NotificationHolder
        val item = notices[position]
        holder.binding.contentView.text = item.message
        // The dot shows only while the notice is unread.
        holder.binding.bvDot.setVisible(!item.isRead)
        when (item.biz) {
            "100010001" -> {
                // For both listed biz codes a true result hides the action. Only a false result
                // shows it, with a string that differs per code.
                if (item.result) {
                    holder.binding.tvAction.setVisible(false)
                } else {
                    holder.binding.tvAction.setVisible(true)
                    holder.binding.tvAction.text = ResourceUtils.getString(R.string.se)
                }
            }
            "100010002"->{
                if (item.result) {
                    holder.binding.tvAction.setVisible(false)
                } else {
                    holder.binding.tvAction.setVisible(true)
                    holder.binding.tvAction.text = ResourceUtils.getString(R.string.sd)
                }
            }
            else -> {
                // Unmatched codes fall back to message prefixes. A message that starts with
                // neither "story" nor "verification" never gets an action.
                if (item.message.startsWith("story")) {
                    //story 审核结果
                    if (item.result) {
                        holder.binding.tvAction.setVisible(false)
                    } else {
                        holder.binding.tvAction.setVisible(true)
                        holder.binding.tvAction.text = ResourceUtils.getString(R.string.sd)
                    }
                } else if (item.message.startsWith("verification")) {
                    //身份审核结果
                    if (item.result) {
                        holder.binding.tvAction.setVisible(false)
                    } else {
                        holder.binding.tvAction.setVisible(true)
                        holder.binding.tvAction.text = ResourceUtils.getString(R.string.se)
                    }
                } else {
                    holder.binding.tvAction.setVisible(false)
                }
            }
        }
        // Reads the tvAction visibility set just above, so this must stay after the when. For
        // example, a false result wraps the relative time in the R.string.sg format; otherwise the
        // bare relative time is shown.
        holder.binding.timeView.text = if (holder.binding.tvAction.isVisible) {
            ResourceUtils.getString(R.string.sg, formatRelativeTime(Date(item.timestamp)))
        } else {
            formatRelativeTime(Date(item.timestamp))
        }

        // Set on every bind so that a recycled row's click acts on the current item, not the one
        // it showed before.
        holder.binding.tvAction.setOnClickListener(OfficialNoticeClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationHolder(LayoutInflater.from(parent.context).inflate(R.layout.f1, parent, false))
    }

    inner class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemOfficialNoticeBinding = ItemOfficialNoticeBinding.bind(view)
    }
}
