/*
 * Binds story-like notices to rows. Each item's message is parsed from JSON into a StoryLikeBean
 * on every bind, and the row shows its avatar, nickname, verify badge, like time and a story
 * thumbnail. The thumbnail and the whole row get click listeners built from this adapter and the
 * bean. onItemIdClick and onUrlClick are public hooks assigned from outside.
 */
package com.obnotro.vc.func.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.loadImage
import app.core.common.loadCenterCrop
import app.image.GsonUtil
import app.image.setVisible
import im.time.formatRelativeTime
import app.notification.StoryLikeBeanTypeToken
import app.notification.StoryLikeUrlClickListener
import app.notification.StoryLikeUserClickListener
import app.story.crop.VideoClipHelper
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.im.bean.message.custom.StoryLikeBean
import com.obnotro.vc.bean.NotificationInner
import com.obnotro.vc.databinding.ItemStoryLikeBinding
import java.util.ArrayList
import java.util.Date

class StoryLikeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val notices = ArrayList<NotificationInner>()
    var onItemIdClick: ((Long) -> Unit)? = null
    var onUrlClick: ((String) -> Unit)? = null

    override fun getItemCount(): Int {
        return notices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StoryLikeHolder
        val item = notices[position]
        // Parsed anew on every bind with no caching. A message that isn't valid JSON for the bean
        // makes Gson throw here.
        val originBean =
            GsonUtil.gson().fromJson<StoryLikeBean>(item.message, StoryLikeBeanTypeToken().type)
        // The unread dot follows the notice's own flag, not the parsed bean.
        holder.binding.bvDot.setVisible(!item.isRead)
        holder.binding.ivAvatar.loadImage(originBean.avatar)
        holder.binding.nicknameView.text = originBean.nickname
        // The badge shows only for verifyState 2.
        holder.binding.ivVerify.setVisible(originBean.verifyState == 2)
        // The time comes from the bean's likeTime, not the notice's timestamp.
        holder.binding.timeView.text = formatRelativeTime(Date(originBean.likeTime))
        // The snapshot loads only if the liked url matches one of the current user's stories. A
        // null profile or story list makes the check null rather than true, so the fallback image
        // is used.
        if (UserInfoMgr.getInstance().userProfile.value?.stories?.any {
                it.url == originBean.url
            } == true) {
            holder.binding.ivStory.loadCenterCrop(
                VideoClipHelper.getInstance()
                    .toSnapshotUrl(originBean.url), placeholder = R.drawable.i9
            )
        } else {
            holder.binding.ivStory.setImageResource(R.drawable.za)
        }

        // Both listeners are replaced on every bind so that a recycled row acts on its new bean.
        holder.binding.ivStory.setOnClickListener(
            StoryLikeUrlClickListener(
                this,
                originBean
            )
        )
        holder.binding.root.setOnClickListener(
            StoryLikeUserClickListener(
                this,
                originBean
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoryLikeHolder(LayoutInflater.from(parent.context).inflate(R.layout.f_, parent, false))
    }

    inner class StoryLikeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemStoryLikeBinding = ItemStoryLikeBinding.bind(view)
    }
}
