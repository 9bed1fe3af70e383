/*
 * Binds the coin task list. Each TaskInfo gets a title chosen by its code, the first award's price
 * as "+price", and a completed or pending style. The list is a public ArrayList that
 * onBindViewHolder and getItemCount read directly, so whoever changes it must notify the adapter.
 * Clicks on the "go" button go to TaskItemClickListener along with this adapter and the item.
 * onItemClickListener is the callback that the host activity sets.
 */
package com.obnotro.vc.func.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ResourceUtils
import app.image.setVisible
import app.task.TaskItemClickListener
import com.video.andr.R
import com.obnotro.vc.bean.TaskInfo

class TaskCenterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = arrayListOf<TaskInfo>()

    /**
     * Null until the host assigns it.
     */
    var onItemClickListener :((TaskInfo)->Unit) ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // Every item uses this one layout and holder type.
        val view = inflater.inflate(R.layout.fc, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TaskViewHolder.
        val viewHolder = holder as TaskViewHolder
        val coinTaskInfo = list[position]

        // Codes 2001 to 2005 each pick a string resource; any other code gets an empty title.
        val taskTag = when (coinTaskInfo.code) {
            2001 -> {
                ResourceUtils.getString(R.string.y9)
            }

            2002 -> {
                ResourceUtils.getString(R.string.ya)
            }

            2003 -> {
                ResourceUtils.getString(R.string.y_)
            }

            2004 -> {
                ResourceUtils.getString(R.string.y5)
            }

            2005 -> {
                ResourceUtils.getString(R.string.y4)
            }

            else -> {
                ""
            }

        }
        viewHolder.binding.titleText.text = taskTag
        // first() throws NoSuchElementException if a task has no awards.
        val rewardInfo = coinTaskInfo.awards.first()
        viewHolder.binding.rewardText.text = "+${rewardInfo.price}"
        // Both branches set background, text color and both icons, because recycled holders keep
        // the previous item's state.
        if (coinTaskInfo.completed) {
            viewHolder.binding.itemLayout.background = ResourceUtils.getDrawable(R.drawable.ey)
            viewHolder.binding.titleText.setTextColor(ResourceUtils.getColor(R.color.bb))
            viewHolder.binding.ivDone.setVisible(true)
            viewHolder.binding.tvGo.setVisible(false)
        } else {
            viewHolder.binding.itemLayout.background = ResourceUtils.getDrawable(R.drawable.iv)
            viewHolder.binding.titleText.setTextColor(ResourceUtils.getColor(R.color.c0))
            viewHolder.binding.ivDone.setVisible(false)
            viewHolder.binding.tvGo.setVisible(true)
        }

        // A new listener is built on each bind so the click always carries the item now at this
        // position.
        viewHolder.binding.tvGo.setOnClickListener(TaskItemClickListener(viewHolder.binding.tvGo, this, coinTaskInfo))
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
