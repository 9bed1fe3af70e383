/*
 * Supplies one page per entry in the public stories list to a RecyclerView; each page is inflated
 * from the fa layout into a StoryVideoHolder.
 */
package com.obnotro.vc.func.story

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.vc.bean.Story

class StoryVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val stories = ArrayList<Story>()

    override fun getItemCount(): Int = stories.size

    /**
     * Binding only tags the page root with its position; the cast relies on every holder coming
     * from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoryVideoHolder).binding.root.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.fa, parent, false)
        val holder = StoryVideoHolder(layoutView)
        return holder
    }

}
