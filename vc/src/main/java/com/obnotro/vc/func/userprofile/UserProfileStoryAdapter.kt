/*
 * Shows a user's stories in a RecyclerView as images loaded from a snapshot URL derived from each
 * story, with a placeholder drawable. Each bound row gets a new StoryItemClick built from this
 * adapter, the row position and its story; onItemClickListener is a public nullable callback
 * taking a position and a story.
 */
package com.obnotro.vc.func.userprofile

import android.content.Context
import app.userprofile.listeners.StoryItemClick
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.story.crop.VideoClipHelper
import app.beauty.util.FaceAppUtils.loadWithPlaceholder
import com.video.andr.R
import com.obnotro.vc.bean.Story
import com.obnotro.vc.databinding.ItemUserProfileStoryBinding

class UserProfileStoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = ArrayList<Story>()

    var onItemClickListener: ((Int, Story) -> Unit)? = null

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fd, parent, false)
        return StoryHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StoryHolder

        val story = list[position]
        loadWithPlaceholder(
            holder.binding.ivStory,
            VideoClipHelper.getInstance().toSnapshotUrl(story.url),
            R.drawable.i9
        )

        // Setting the listener on each bind replaces the one left on this recycled view, so a
        // click carries the current position and story.
        holder.binding.root.setOnClickListener(StoryItemClick(this, position, story))
    }

    inner class StoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemUserProfileStoryBinding.bind(view)
    }
}
