/*
 * Builds the daily check-in grid from a SignInfoResponse. setSignInfo turns each configured award
 * day into an AwardInfoProxy, marks days up to the consecutive count as received and one day as
 * today, and then moves the seventh entry to position 3. Position 3 alone uses the big cell
 * layout, and both cell kinds are bound the same way through bindSignState and playCheckAnimation.
 * Each helper sets every view it touches in both branches, since holders are recycled between
 * days.
 */
package com.obnotro.vc.func.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.getFormattedString
import app.image.setVisible
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.widget.SVGAView
import com.obnotro.vc.bean.SignInfoResponse
import com.obnotro.vc.databinding.ItemBigDailyCheckBinding
import com.obnotro.vc.databinding.ItemDailyCheckBinding

class DailyCheckAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * isReceived and isToday are only set when setSignInfo builds the entry.
     */
    data class AwardInfoProxy(val day: Int, val balance: Float, var isReceived: Boolean, var isToday: Boolean)

    val list = ArrayList<AwardInfoProxy>()

    fun setSignInfo(signInfoResponse: SignInfoResponse) {
        list.clear()
        /**
         * Sorts the response's own list in place by sequence, so index day-1 below is the entry
         * with the day-th smallest sequence.
         */
        signInfoResponse.awardConfig.sortBy { it.sequence }
        val signedCount = signInfoResponse.consecutiveDays
        //如果当天已签到 今天显示在最后一天
        val todayDay = if (signInfoResponse.signed) signInfoResponse.consecutiveDays else signInfoResponse.consecutiveDays + 1

        for (day in 1..signInfoResponse.awardConfig.size) {
            val received = day <= signedCount
            val today = todayDay == day
            // A day with no config entry, or whose awards hold no category 102 entry, gets 0.
            val balance = signInfoResponse.awardConfig.getOrNull(day - 1)?.awards?.firstOrNull { it.category == 102 }?.price ?: 0f
            XLog.log("DailyCheck", "AwardInfoProxy:curDay->$day isReceived->$received isToday->$today reward->$balance")
            list.add(day-1, AwardInfoProxy(day, balance, received, today))
        }
        // The item at index 6 is shown in the big cell at position 3
        val bigData = list.removeAt(6)
        list.add(3 ,bigData)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 3) 1 else 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DailyViewHolder) {
            val data = list[position]
            holder.binding.run {
                tvAmount.text = "+${data.balance}"
                val received = data.isReceived //已领取
                val today = data.isToday //可领取
                // The position is passed only for the log line.
                playCheckAnimation(position, received, today, svga)
                bindSignState(received, data.day, ivCheck, tvSign, viewBg)
            }
        } else if (holder is BigDailyViewHolder) {
            val data = list[position]
            holder.binding.run {
                tvAmount.text = "+${data.balance}"
                val received = data.isReceived //已领取
                val today = data.isToday //可领取
                playCheckAnimation(position, received, today, svga)
                bindSignState(received, data.day, ivCheck, tvSign, viewBg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemBigDailyCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BigDailyViewHolder(binding)
        } else {
            val binding = ItemDailyCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DailyViewHolder(binding)
        }
    }

    fun bindSignState(received: Boolean, day: Int, checkImage: ImageView, rewardText: TextView, dividerView: View) {
        checkImage.isVisible = received
        rewardText.isSelected = received
        dividerView.isVisible = received
        if (received) {
            // Received days show R.string.ul, and the others show the day number formatted into
            // R.string.dd.
            rewardText.setText(R.string.ul)
        } else {
            rewardText.text = getFormattedString(R.string.dd, day)
        }
    }

    fun playCheckAnimation(position: Int, received: Boolean, today: Boolean, animationView: SVGAView) {
        XLog.log("setSvga", "$position $received $today")
        // Only an unclaimed today loops the animation. The source is cleared first so that a
        // recycled view does not keep an earlier animation.
        if (!received && today) {
            animationView.setVisible(true)
            animationView.clearSource()
            animationView.loadRawResource(R.raw.check_in_today)
            animationView.setLoops(-1)
        } else {
            animationView.clearSource()
            animationView.setVisible(false)
        }
    }

    class DailyViewHolder(val binding: ItemDailyCheckBinding) : RecyclerView.ViewHolder(binding.root)
    class BigDailyViewHolder(val binding: ItemBigDailyCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
