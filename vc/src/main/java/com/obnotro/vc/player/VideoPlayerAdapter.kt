/*
 * Binds a list of video URLs to full-size ExoPlayerView pages in a RecyclerView and tracks which
 * page is selected. Binding only loads each page's URL. selectItem then resets the previously
 * selected page, gives the new one playerCallback as its progress listener, and queues later URLs
 * with PreDownloader. Page views are found through the attached RecyclerView's layout manager, so
 * the show and reset steps do nothing while the adapter is detached or the page is not laid out.
 */
package com.obnotro.vc.player

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obnotro.common.XLog

import app.player.media.PreDownloader

class VideoPlayerAdapter() : RecyclerView.Adapter<VideoPlayerAdapter.VideoPlayerViewHolder>() {
    /**
     * Set on attach and cleared on detach; onItemShown and onItemSwipedAway look up page views
     * through its layout manager.
     */
    var recyclerView: RecyclerView? = null
    var playerCallback: ExoPlayerView.PlaybackListener? = null


    val urls = ArrayList<String>()

    override fun getItemCount(): Int {
        return urls.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        this.recyclerView!!.setHasFixedSize(true)
    }

    override fun onBindViewHolder(
        holder: VideoPlayerViewHolder,
        position: Int,
    ) {
        XLog.d("player", "预加载：position=$position")
        val itemView = holder.itemView
        (itemView as? ExoPlayerView)?.loadUrl(position, urls[position], false)
    }

    /**
     * Stays -1 until the first selectItem call.
     */
    var selectedPosition = -1

    // The names UserStoryFragment uses for the same members.
    var listener: ExoPlayerView.PlaybackListener? by ::playerCallback
    fun setPlaybackListener(playbackListener: ExoPlayerView.PlaybackListener?) {
        playerCallback = playbackListener
    }
    val currentPosition get() = selectedPosition
    fun playAt(position: Int) = onItemShown(position)
    fun stopAt(position: Int) = onItemSwipedAway(position)

    fun onItemShown(position: Int) {
        XLog.d("player", "当前展示：position=$position")
        // 获取当前 position 对应的 ExoPlayerView
        val layoutManager = recyclerView?.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        if (view is ExoPlayerView) {
            view.setProgressListener(playerCallback)

        }
    }

    fun onItemSwipedAway(position: Int) {
        XLog.d("player", "被划走：position=$position")
        // 获取被划走的 position 对应的 ExoPlayerView
        val layoutManager = recyclerView?.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        if (view is ExoPlayerView) {
            view.reset(true)
        }
    }

    fun selectItem(position: Int) {
        XLog.d("player", "selectItem:$position")
        // The previous page is reset only when a different page is chosen, and never on the first
        // selection.
        if (selectedPosition != position && selectedPosition != -1) {
            onItemSwipedAway(selectedPosition)
        }
        selectedPosition = position
        onItemShown(selectedPosition)
        predownload()
    }

    private fun predownload() {
        if (selectedPosition != -1) {
            //视频预加载逻辑
            val preloadPostion = selectedPosition + 2
            // Preloading starts two pages past the selection and takes at most five URLs. With
            // selection 3 of 10 URLs it queues indices 5 to 9; with selection 3 of 7 it queues 5
            // and 6. The count never exceeds what remains after the start, so the sublist end
            // never passes urls.size.
            if (preloadPostion < urls.size) {
                val preloadSize = Math.min((urls.size - selectedPosition - 2),
                    5)
                val preloadList = urls.subList(preloadPostion, preloadPostion + preloadSize)
                PreDownloader.getInstance().enqueue(preloadList)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoPlayerViewHolder {
        XLog.d("player", "onCreateViewHolder")

        // Every item is a full-size ExoPlayerView, and the casts in onBindViewHolder, onItemShown
        // and onItemSwipedAway rely on that.
        val view = ExoPlayerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return VideoPlayerViewHolder(view)
    }

    class VideoPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    fun clearUrls(
        url: List<String>,
    ) {
        urls.clear()
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null;
    }
}
