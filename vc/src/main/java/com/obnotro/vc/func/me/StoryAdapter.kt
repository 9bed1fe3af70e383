/*
 * Binds a grid of story thumbnails, each sized to a third of the screen width at a fixed aspect
 * ratio. When the adapter is built with isSelf true, reset puts a marker Story first, and
 * onBindViewHolder draws it as the send-story slot instead of a snapshot. Every item's click goes
 * to StoryClickListener with the adapter, position and story.
 */
package com.obnotro.vc.func.me

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.Story
import com.obnotro.vc.databinding.ItemStoryBinding
import app.core.common.loadWithPlaceholder
import app.image.setVisible
import app.me.observers.StoryClickListener
import app.story.crop.VideoClipHelper

class StoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val stories: ArrayList<Story> = ArrayList();

    /**
     * The real display width minus 6dp, split into three columns and scaled by 164/123 with
     * integer division. For example, 1080px at density 3 gives 1062, then 354, then 472.
     */
    var itemHeight: Int = (BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .run {
                val outMetrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(outMetrics)
                outMetrics.widthPixels - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
            }
            .let { it / 3 * 164 / 123 }

    @JvmField var onItemClick: ((position: Int, story: Story) -> Unit)? = null

    /** The story grid's adapter (StoryVideoListActivity): one's own list starts with the add slot. */
    private var isSelf = false

    constructor(context: Context, isSelf: Boolean) : this(context) {
        this.isSelf = isSelf
    }

    /** A first page: the list is replaced, after the add slot on one's own. */
    fun reset(list: List<Story>) {
        stories.clear()
        // onBindViewHolder recognises this entry because its url equals the same marker string.
        if (isSelf) stories.add(Story("FIRST_PLACE_HOLDER"))
        addAll(list)
    }

    /** A later page is appended. */
    fun addAll(list: List<Story>) {
        stories.addAll(list)
        // The whole list is redrawn, not just the appended range.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StoryHolder
        val story = stories[position]

        // Both branches set both visibilities, because one holder may show the slot and later a
        // normal story.
        if (story.url == "FIRST_PLACE_HOLDER") {
            holder.binding.ivStory.setVisible(false)
            holder.binding.llSendStory.setVisible(true)
        }else {
            holder.binding.ivStory.setVisible(true)
            holder.binding.llSendStory.setVisible(false)
            holder.binding.ivStory
                    .loadWithPlaceholder(VideoClipHelper.getInstance().toSnapshotUrl(story.url), R.drawable.i9)
        }
        // The listener captures this position, which stays correct only until the list changes and
        // rows rebind.
        holder.binding.root.setOnClickListener(StoryClickListener(this@StoryAdapter, position, story))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.f9, parent, false)
        // The width fills the parent and the height is itemHeight, which replaces the layout
        // params from inflation.
        view.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        return StoryHolder(view)
    }

    inner class StoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemStoryBinding  = ItemStoryBinding.bind(view)
    }

}
