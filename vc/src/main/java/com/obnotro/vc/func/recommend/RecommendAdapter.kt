/*
 * Drives the recommendation list, mixing user rows and one banner row in a single list of
 * ItemWrapper entries. dataWrappers is what the RecyclerView sees: its entries decide each row's
 * view type, the count and the binding, while profiles and banners hold the raw data beside it.
 * setBanners loads the banners, and insertBanner then places them as a row; updateProfile replaces
 * one user's row in place. Clicks on a row and on its two buttons go to handler objects that
 * receive this adapter, the position and the profile.
 */
package com.obnotro.vc.func.recommend

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beauty.util.FaceAppUtils
import app.image.ResourceUtils
import app.image.ViewUtils
import app.image.setVisible
import app.im.user.config.VcConfig
import app.recommend.RecommendItemClickHandler
import app.recommend.RecommendItemLongClickHandler
import app.recommend.TimeAgoFormatter
import app.story.crop.VideoClipHelper
import app.banner.BannerOption
import com.video.andr.R
import com.obnotro.vc.bean.BannerInfo
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ItemRecommendBinding
import com.obnotro.vc.widget.banner.BannerView
import kotlin.math.min
import kotlin.math.roundToInt

class RecommendAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val profiles: ArrayList<UserProfile> = ArrayList()

    /**
     * Searches dataWrappers, not profiles, so only users that currently have a row are found;
     * returns the first match or null.
     */
    fun findProfileById(id: Long): UserProfile? {
        dataWrappers.forEach {
            if (it.type == ITEM_USER && id == (it.data as UserProfile).id) {
                return it.data as UserProfile
            }
        }
        return null
    }

    val banners: ArrayList<BannerInfo> = ArrayList()

    val dataWrappers: ArrayList<ItemWrapper> = ArrayList()

    // The names RecommendFragment and the app.recommend observers use for the same lists.
    @JvmField val users = profiles
    @JvmField val entries = dataWrappers
    fun findProfile(id: Long) = findProfileById(id)
    fun calcBannerSpan() = insertBanner()

    /**
     * Replaces the banner contents and redraws all rows, but adds no banner row; insertBanner
     * places one.
     */
    fun setBanners(list: List<BannerInfo>) {
        banners.clear()
        banners.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_USER = 1
        private const val ITEM_BANNER = 2
    }

    /**
     * Places the single banner row at index min(4, profiles.size) of dataWrappers and returns that
     * index, or returns 0 when banners, profiles or rows are empty. An existing banner row is
     * moved rather than duplicated. It is removed first, so the index refers to the list without
     * it. Example: 10 profiles put the banner at index 4, after four rows; 2 profiles put it at
     * index 2.
     */
    fun insertBanner(): Int {
        if (banners.isEmpty() || profiles.isEmpty() || dataWrappers.isEmpty()) {
            return 0
        }
        var bannerIndex = min(4, profiles.size)
        val existing = dataWrappers.firstOrNull { it.type == ITEM_BANNER }
        if (existing != null) {
            dataWrappers.remove(existing)
            dataWrappers.add(bannerIndex, existing)
        } else {
            val wrapper = ItemWrapper(ITEM_BANNER, banners)
            dataWrappers.add(bannerIndex, wrapper)
        }
        return bannerIndex
    }

    /**
     * Finds the user's row by id; if several rows match, the last one wins. That row's data is
     * replaced and only its position is redrawn; profiles is left unchanged.
     */
    fun updateProfile(userProfile: UserProfile) {
        if (dataWrappers.isEmpty()) {
            return
        }
        var pos = -1
        dataWrappers.forEachIndexed { index, wrapper ->
            if (wrapper.type == ITEM_USER && userProfile.id == (wrapper.data as UserProfile).id) {
                pos = index
            }
        }
        if (pos != -1) {
            val wrapper = dataWrappers[pos]
            wrapper.data = userProfile
            notifyItemChanged(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataWrappers[position].type
    }

    override fun getItemCount(): Int {
        return dataWrappers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            val wrapper = dataWrappers[position]
            if (wrapper.type != ITEM_USER) {
                return
            }
            val userProfile = wrapper.data as UserProfile
            val binding = holder.binding
            holder.itemView.tag = userProfile
            val firstStoryUrl = userProfile.firstStoryUrl
            // With a story, the avatar view shows a snapshot of the first story plus a play icon;
            // without one, it shows the avatar image.
            if (firstStoryUrl.isNullOrEmpty()) {
                binding.ivPlayStory.setVisible(false)
                FaceAppUtils.loadWithPlaceholder(binding.ivAvatar, userProfile.avatar, R.drawable.bs)
            } else {
                binding.ivPlayStory.setVisible(true)
                val snapshot = VideoClipHelper.getInstance().toSnapshotUrl(firstStoryUrl)
                FaceAppUtils.loadWithPlaceholder(binding.ivAvatar, snapshot, R.drawable.bs)
            }
            binding.tvNickname.text = userProfile.nickname
            binding.tvAge.text = userProfile.age.toString()
            if (userProfile.gender == 0) {
                binding.tvAge.background = ResourceUtils.getDrawable(R.drawable.d5)
            } else if (userProfile.gender == 1) {
                binding.tvAge.background = ResourceUtils.getDrawable(R.drawable.fp)
            }

            // Gender 0, or resolveRestrict returning true, hides the live-state button and shows
            // the chat button; otherwise gender 1 shows the live-state button instead.
            if (userProfile.gender == 0 || VcConfig.getInstance().resolveRestrict()) {
                binding.ivLiveState.setVisible(false)
                binding.ivMsgChat.setVisible(true)
            } else if (userProfile.gender == 1) {
                binding.ivLiveState.setVisible(true)
                binding.ivMsgChat.setVisible(false)
            }

            when {
                userProfile.onlineStatus?.calling == true -> {
                    binding.ivLiveState.setImageResource(R.drawable.y9)
                    binding.llUserState.setVisible(true)
                    binding.ivStateIcon.setImageResource(R.drawable.vq)
                    binding.tvState.text = context.getString(R.string.ln)
                }

                userProfile.onlineStatus?.online == true -> {
                    binding.ivLiveState.setImageResource(R.drawable.ya)
                    binding.llUserState.setVisible(true)
                    binding.ivStateIcon.setImageResource(R.drawable.vs)
                    binding.tvState.text = context.getString(R.string.b4)
                }

                else -> {
                    binding.ivLiveState.setImageResource(R.drawable.y_)
                    if (userProfile.onlineStatus?.lastTime == null) {
                        binding.llUserState.setVisible(false)
                    } else {
                        binding.llUserState.setVisible(true)
                        binding.ivStateIcon.setImageResource(R.drawable.vr)
                        binding.tvState.text = TimeAgoFormatter.formatTimeAgo(userProfile.onlineStatus?.lastTime!!)
                    }
                }
            }

            // Only verifyState 2 shows the verify badge; otherwise the drawable is cleared.
            if (userProfile.verifyState != 2) {
                binding.ivVerify.setVisible(false)
                binding.ivVerify.setImageDrawable(null)
            } else {
                binding.ivVerify.setVisible(true)
                binding.ivVerify.setImageResource(R.drawable.zx)
            }
            binding.ivVip.setVisible(userProfile.isVip)

            // Each bind installs new listeners with this row's position and profile. The row click
            // goes through ItemClickListener, and the two buttons go through the app.recommend
            // handlers.
            holder.itemView.setOnClickListener(ItemClickListener(holder.itemView, this, holder, position, userProfile))
            binding.ivLiveState.setOnClickListener(RecommendItemClickHandler(this, position, userProfile))
            binding.ivMsgChat.setOnClickListener(RecommendItemLongClickHandler(this, position, userProfile))
        } else if (holder is BannerViewHolder) {
            // Banner rows show every banner at a fixed size of 70 + 291 dp wide by 105 dp high,
            // converted to pixels.
            val width = ViewUtils.dpToPx(70f + 291f).roundToInt()
            val height = ViewUtils.dpToPx(105f).toInt()
            val created = ViewGroup.MarginLayoutParams(width, height)
            val view = holder.itemView as BannerView
            view.show(banners, created, Rect(0, 0, 0, 0), 2, BannerOption(true, false, false))
        }
    }

    inner class RecommendViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRecommendBinding

        init {
            binding = ItemRecommendBinding.bind(view)
        }
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * ITEM_USER inflates the user row layout; any other view type gets a BannerView with
     * wrap-content size and dp margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_USER) {
            val contentView = LayoutInflater.from(parent.context).inflate(R.layout.f6, parent, false)
            RecommendViewHolder(context, contentView)
        } else {
            val view = BannerView(parent.context)
            val created = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            created.topMargin = ViewUtils.dpToPx(16f).toInt()
            created.bottomMargin = ViewUtils.dpToPx(23f).toInt()
            created.marginStart = ViewUtils.dpToPx(3.5f).toInt()
            created.marginEnd = ViewUtils.dpToPx(3.5f).toInt()
            view.layoutParams = created
            BannerViewHolder(view)
        }
    }

    /**
     * ItemClickListener forwards row clicks here; when this is null those clicks are ignored.
     */
    var listener: ItemListener? = null

    interface ItemListener {
        fun onCallClick(position: Int, userProfile: UserProfile)
        fun onItemClick(view: View, position: Int, userProfile: UserProfile)
        fun onChatClick(position: Int, userProfile: UserProfile)
    }

    /**
     * type is ITEM_USER with a UserProfile as data, or ITEM_BANNER with the banners list; data is
     * a var so updateProfile can swap the profile in place.
     */
    class ItemWrapper(val type: Int, var data: Any) {
        val item get() = data
    }
}
