/*
 * Drives a story feed in a RecyclerView where each page shows one user's video, profile, like
 * count and online-status icon. setItems fills feedItems, and onBindViewHolder binds each page
 * through the view holder's bind methods. The payload overload of onBindViewHolder refreshes only
 * follow, profile and status for UpdatePayload notifications. selectItem moves playback: it resets
 * the player of the page that was playing, then showPlayer connects playerListener to the new
 * page. Both reach pages through the attached RecyclerView's layout manager, so they do nothing
 * for pages that are not laid out. The view holder sends taps to the nullable callback properties,
 * and a like changes the story before it is reported.
 */
package com.obnotro.vc.func.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.requestManagerForView
import app.image.ResourceUtils
import app.image.ViewUtils
import app.image.setClickListener
import app.image.setVisible
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.vc.bean.StoryFeedInfo
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.bean.UserStory
import com.obnotro.vc.func.recommend.RecommendViewModel
import com.obnotro.vc.player.ExoPlayerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class StoryFeedAdapter: RecyclerView.Adapter<StoryFeedAdapter.StoryFeedViewHolder>() {

    /**
     * Holds one page's views, looked up once at creation, and acts as the click listener for the
     * six tappable views; onBindViewHolder registers it on each bind.
     */
    inner class StoryFeedViewHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener {
        val playerView: ExoPlayerView = item.findViewById(R.id.xr)
        val nameView: TextView = item.findViewById(R.id.a82)
        val introView: TextView = item.findViewById(R.id.a79)
        val avatarView: ImageView = item.findViewById(R.id.nd)
        val followView: ImageView = item.findViewById(R.id.oj)

        val likeIconView: ImageView = item.findViewById(R.id.p_)
        val likeCountView: TextView = item.findViewById(R.id.a7i)

        val chatView: ImageView = item.findViewById(R.id.ns)
        val videoView: ImageView = item.findViewById(R.id.r3)

        fun updateFollow(follow: Boolean) {
            // The follow button shows only while the user is not followed; a null follow state is
            // passed in as false by the callers.
            followView.setVisible(!follow)
        }

        fun bindStory(story: UserStory) {
            // Disabling the icon once liked stops another tap on it, and onClick also checks liked
            // before counting.
            likeIconView.isEnabled = !story.liked
            likeIconView.setImageResource(if (story.liked) R.drawable.vi else R.drawable.vh)

            // Examples: 0 shows a string resource, 9999 shows "9999", and 12345 becomes 12345 /
            // 1000f = 12.345, shown as "12.3k".
            val count = when {
                story.likeCount == 0 ->
                    ViewUtils.getString(R.string.no)

                story.likeCount < 10000 ->
                    story.likeCount.toString()

                else ->
                    String.format("%.1fk", story.likeCount / 1000f)
            }
            likeCountView.text = count
        }

        /**
         * A null user returns before any view is touched. The views then keep whatever an earlier
         * bind of this holder set.
         */
        fun bindProfile(user: UserProfile?) {
            if (user == null) {
                return
            }

            nameView.text = user.nickname
            // Verified users get a badge after the name
            if (user.verifyState == 2) {
                // setCompoundDrawables uses the drawable's own bounds, so the badge is given a
                // 16dp square here. A null drawable leaves the name with no end drawable.
                val drawable = ResourceUtils.getDrawable(R.drawable.ug)?.also {
                    it.setBounds(
                        0,
                        0,
                        ViewUtils.dpToPx(16f).toInt(),
                        ViewUtils.dpToPx(16f).toInt()
                    )
                }
                nameView.compoundDrawablePadding = ViewUtils.dpToPx(4f).toInt()
                nameView.setCompoundDrawables(null, null, drawable, null)
            } else {
                // Clearing the drawable stops a recycled holder from showing the badge of a user
                // it was bound to before.
                nameView.setCompoundDrawables(null, null, null, null)
            }

            if (user.bio.isNullOrEmpty()) {
                introView.visibility = View.GONE
            } else {
                introView.visibility = View.VISIBLE
                introView.text = user.bio
            }

            // The avatar loads through the request manager for this item view. It is limited to
            // 48dp and cropped to a circle, and the placeholder depends on the gender value.
            itemView.requestManagerForView()
                .load(user.avatar)
                .placeholder(if (user.gender == 0) R.drawable.sx else R.drawable.sw)
                .override(ViewUtils.dpToPx(48f).toInt())
                .transform(CircleCrop())
                .into(avatarView)
        }

        fun bindOnlineStatus(status: UserOnlineStatus?) {
            // Calling is checked before online, so a user who is both gets the calling icon. A
            // null status, or both flags false, gives the third icon.
            val icon = when {
                status?.calling == true -> {
                    R.drawable.y9
                }

                status?.online == true -> {
                    R.drawable.ya
                }

                else -> {
                    R.drawable.y_
                }
            }

            videoView.setImageResource(icon)
        }

        override fun onClick(v: View?) {
            // A position of NO_POSITION (-1), seen when a click lands while the item is being
            // removed or the data is reset, drops the click; the click is also dropped when the
            // item has no user.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val user = feedItems[bindingAdapterPosition].user ?: return
            val story = feedItems[bindingAdapterPosition].story

            // Views are matched by identity, so only the six views that get this listener lead to
            // a callback.
            if (v === avatarView) {
                onAvatarClick?.invoke(user)
            } else if (v === followView) {
                // The current adapter position is passed along with the user.
                onFollowClick?.invoke(bindingAdapterPosition, user)
            } else if ((v === likeCountView || v === likeIconView) && !story.liked) {
                // Optimistic like: the count and icon change before onLikeClick reports it, and
                // a story already liked is not counted twice.
                story.liked = true
                story.likeCount++
                bindStory(story)

                onLikeClick?.invoke(story.id)
            } else if (v === chatView) {
                onChatClick?.invoke(user)
            } else if (v === videoView) {
                onVideoClick?.invoke(user)
            }
        }
    }

    // Partial-update payload: type 0 refreshes the follow state, type 1 also the profile and online status
    class UpdatePayload(val type: Int)

    /**
     * Set only while the adapter is attached; hidePlayer and showPlayer need it to find page
     * views.
     */
    var recyclerView: RecyclerView? = null

    /**
     * When filled by setItems, this list holds only items whose user is non-null.
     */
    val feedItems = ArrayList<StoryFeedInfo>()

    var onAvatarClick: ((UserProfile) -> Unit)? = null
    var onFollowClick: ((Int, UserProfile) -> Unit)? = null
    var onChatClick: ((UserProfile) -> Unit)? = null
    var onLikeClick: ((Long) -> Unit)? = null
    var onVideoClick: ((UserProfile) -> Unit)? = null

    var playerListener: ExoPlayerView.PlaybackListener? = null

    /**
     * -1 means no page is playing; selectItem updates it.
     */
    var playingPosition = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Marks the RecyclerView's size as not depending on adapter content, so item changes don't
        // request a new layout of the list's own size.
        recyclerView.setHasFixedSize(true)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * A null list clears the feed. Otherwise items without a user are dropped first. Example: with
     * 5 items shown and 3 appended, one of them userless, 2 are added and
     * notifyItemRangeInserted(5, 2) is sent.
     */
    fun setItems(items: List<StoryFeedInfo>?, append: Boolean) {
        if (items == null) {
            feedItems.clear()
            notifyDataSetChanged()
            return
        }

        val users = items.filter { it.user != null }
        if (append) {
            val oldLength = itemCount
            feedItems.addAll(users)
            notifyItemRangeInserted(oldLength, users.size)
        } else {
            feedItems.clear()
            feedItems.addAll(users)
            notifyDataSetChanged()
        }
    }

    /** Moves playback to the page at position; the player of the page left is reset first. */
    fun selectItem(position: Int) {
        // Selecting the page already playing skips the reset and only calls showPlayer again.
        if (playingPosition != -1 && playingPosition != position) hidePlayer(playingPosition, false)
        playingPosition = position
        showPlayer(position)
    }

    fun hidePlayer(position: Int, isPress: Boolean) {
        XLog.d("player", "onHideViewHolder\uFF1Aposition=" + position)
        // findViewByPosition returns null for a page that is not laid out, and then nothing is
        // reset.
        val holder = recyclerView?.layoutManager?.findViewByPosition(position) ?: return
        holder.findViewById<ExoPlayerView>(R.id.xr).reset(isPress)
    }

    fun showPlayer(position: Int) {
        XLog.d("player", "onShowViewHolder\uFF1Aposition=" + position)
        val holder = recyclerView?.layoutManager?.findViewByPosition(position) ?: return
        // A page with no user gets no listener and no status refresh.
        val user = feedItems[position].user ?: return

        holder.findViewById<ExoPlayerView>(R.id.xr).setProgressListener(playerListener)
        holder.findViewById<ImageView>(R.id.r3).let {
            // Prefer the fresher online status from the recommended users, if present
            val newUser = RecommendViewModel.recommendedUsers.find { newUser ->
                newUser.id == user.id
            }

            // The status of a matching recommended user wins. If there is none, the feed item's
            // own status is used, and the icon follows the same order as bindOnlineStatus.
            val onlineStatus = newUser?.onlineStatus ?: user.onlineStatus
            val icon = when {
                onlineStatus?.calling == true -> R.drawable.y9
                onlineStatus?.online == true -> R.drawable.ya
                else -> R.drawable.y_
            }

            it.setImageResource(icon)
        }
    }

    override fun onBindViewHolder(holder: StoryFeedViewHolder, position: Int) {
        XLog.d("player", "onBindViewHolder\uFF1Aposition=" + position)
        val feedInfo = feedItems[position]

        val url = feedInfo.story.url
        // The third argument, false, is passed to loadUrl on every full bind.
        holder.playerView.loadUrl(holder.bindingAdapterPosition, url, false)

        holder.bindStory(feedInfo.story)
        // Follow, profile and status are bound only when a user exists; setItems keeps userless
        // items out of the list.
        feedInfo.user?.let { user ->
            holder.updateFollow(user.follow ?: false)
            holder.bindProfile(user)
            holder.bindOnlineStatus(user.onlineStatus)
        }

        holder.avatarView.setOnClickListener(holder)
        holder.followView.setClickListener(holder)
        holder.likeIconView.setClickListener(holder)
        holder.likeCountView.setClickListener(holder)
        holder.chatView.setOnClickListener(holder)
        holder.videoView.setOnClickListener(holder)
    }

    override fun onBindViewHolder(
        holder: StoryFeedViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the default implementation runs, which makes a full bind through the
        // two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Payloads are applied in order. Objects that are not UpdatePayload, and types other than
        // 0 and 1, are skipped.
        payloads.forEach {
            if (it !is UpdatePayload) {
                return@forEach
            }

            when (it.type) {
                0 -> {
                    // Each branch reads the item again at this position, so it shows the current
                    // state of feedItems rather than a copy.
                    holder.updateFollow(feedItems[position].user?.follow ?: false)
                }

                1 -> {
                    holder.updateFollow(feedItems[position].user?.follow ?: false)
                    holder.bindProfile(feedItems[position].user)
                    holder.bindOnlineStatus(feedItems[position].user?.onlineStatus)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return feedItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryFeedViewHolder {
        XLog.d("player", "onCreateViewHolder")
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gi, parent, false)
        return StoryFeedViewHolder(view)
    }

}
