/*
 * Binds call-history rows from records into the shared message row. Each row shows the other
 * party, a relative time, an unread dot, and an icon and title chosen by the call state. The
 * avatar, name and verify badge use throttled listeners that share one CallRecordClickAction. A
 * bind with CallPayload refreshes only part of a row.
 */
package com.obnotro.vc.func.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.CallRecord
import app.image.ResourceUtils
import app.image.setVisible
import app.message.follow.CallRecordClickAction
import app.message.follow.ThrottledClickListener
import app.message.follow.ThrottledClickListenerB
import app.message.follow.ThrottledClickListenerC
import im.time.formatRelativeTime
import java.util.Date

class CallAdapter: MessageAdapter<CallRecord>() {

    /**
     * Both binds index into this list, so callers must notify after changing it.
     */
    val records = ArrayList<CallRecord>()

    override fun getItemCount() = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseMsgViewHolder
        val record = records[position]

        holder.setNickName(record.targetName)
        holder.loadAvatar(record.targetAvatar)
        holder.setVerifyVisible(record.targetVerify == 2)
        holder.binding.statusView.text = formatRelativeTime(Date(record.lastTime))

        // States 3, 4 and 5 show a fixed string, while 1 and 2 show the duration. For any other
        // state this block sets no icon or title.
        when(record.state) {
            3 -> {
                holder.binding.leftIcon.setImageResource(R.drawable.ue)
                holder.binding.titleView.text = ResourceUtils.getString(R.string.ct)
                holder.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.cm))
            }
            4 -> {
                holder.binding.leftIcon.setImageResource(R.drawable.ud)
                holder.binding.titleView.text = ResourceUtils.getString(R.string.ct)
                holder.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.cm))
            }
            2 -> {
                holder.binding.leftIcon.setImageResource(R.drawable.ud)
                // duration is in milliseconds, and each part is padded to two digits. 125000 ms
                // shows 02:05. Minutes never roll into hours, so 3725000 ms shows 62:05.
                val sec = record.duration / 1000
                val min = sec / 60;
                val s = sec % 60;
                holder.binding.titleView.text = buildString {
                    append(if(min > 9) min else "0$min")
                    append(':')
                    append(if(s > 9) s else "0$s")
                }
                holder.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.bi))
            }
            1 -> {
                holder.binding.leftIcon.setImageResource(R.drawable.ue)
                // This formats the duration the same way as state 2, with a different icon.
                val sec = record.duration / 1000
                val min = sec / 60;
                val s = sec % 60;
                holder.binding.titleView.text = buildString {
                    append(if(min > 9) min else "0$min")
                    append(':')
                    append(if(s > 9) s else "0$s")
                }
                holder.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.bi))
            }
            5 ->{
                holder.binding.leftIcon.setImageResource(R.drawable.ud)
                holder.binding.titleView.text = ResourceUtils.getString(R.string.pz)
                holder.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.cm))
            }

        }

        // A bind with payload type 1 hides this dot without a full rebind.
        holder.binding.viewUnreadDot.setVisible(record.isNotAnswerUnread());
        // One action is shared by the avatar, name and badge listeners, so all three lead to the
        // same handling of this record.
        val action = CallRecordClickAction(this@CallAdapter, record)
        holder.binding.ivAvatar.setOnClickListener(ThrottledClickListener(holder.binding.ivAvatar, action))
        holder.binding.tvName.setOnClickListener(ThrottledClickListenerB(holder.binding.tvName, action))
        holder.binding.ivVerify.setOnClickListener(ThrottledClickListenerC(holder.binding.ivVerify, action))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the application context means the row does not take the parent's theme.
        val view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ez, parent, false)
        return CallsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                          position: Int,
                          payloads: MutableList<Any?>) {
        holder as BaseMsgViewHolder
        // An empty payload list falls back to the superclass bind for a full update.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                // Payloads other than CallPayload are skipped. Type 1 hides the dot, type 2
                // redraws name, avatar and badge, type 3 redraws the time, and other types do
                // nothing.
                if(it is CallPayload) {
                    when(it.type) {
                        1 -> {
                            holder.binding.viewUnreadDot.visibility = View.GONE
                        }
                        2 -> {
                            val record = records[position]
                            holder.setNickName(record.targetName)
                            holder.loadAvatar(record.targetAvatar)
                            holder.setVerifyVisible(record.targetVerify == 2)
                        }
                        3 -> {
                            val record = records[position]
                            holder.binding.statusView.text = formatRelativeTime(Date(record.lastTime))
                        }
                    }
                }
            }
        }
    }

    class CallPayload(val type: Int)
}
