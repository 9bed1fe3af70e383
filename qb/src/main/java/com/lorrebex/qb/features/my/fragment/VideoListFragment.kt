/*
 * Lists users who can be invited to a video call, taken from the online or friends list of the
 * shared VideoInvitationViewModel. Each list update resets every row to unchosen. A tap asks
 * VideoInvitationActivity.toggleVideoSelection and flips the row's check mark only when the
 * activity accepts. This makes the activity the owner of the count against the day's limit.
 */
package com.lorrebex.qb.features.my.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.VideoItem
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.FragmentVideoInvitationBinding
import com.lorrebex.qb.databinding.ItemVideoInviteBinding
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.setAge
import com.lorrebex.qb.features.my.VideoInvitationActivity
import com.lorrebex.qb.features.my.VideoInvitationViewModel

/** A page of video invitations: the online users (0) or friends (1); a tap chooses a user, up to the day's limit. */
class VideoListFragment : Fragment() {
    private lateinit var binding: FragmentVideoInvitationBinding
    private val viewModel by activityViewModels<VideoInvitationViewModel>()
    /**
     * Each user is paired with whether it is chosen on this page.
     */
    private val items = ArrayList<Pair<VideoItem, Boolean>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoInvitationBinding.inflate(inflater, container, false)
        binding.rvVideoInvite.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVideoInvite.adapter = Adapter()
        // Type 0 reads the online list; any other type reads friends.
        val users = if (requireArguments().getInt(KEY_TYPE) == 0) viewModel.onlineUsers else viewModel.friends
        users.observe(viewLifecycleOwner) { list ->
            items.clear()
            // A new list from the view model clears all check marks on this page.
            items.addAll(list.map { it to false })
            binding.rvVideoInvite.adapter?.notifyDataSetChanged()
            ViewUtils.setVisible(binding.noResult.root, list.isEmpty())
        }
        return binding.root
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemVideoInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemVideoInviteBinding.bind(holder.itemView)
            val (user, chosen) = items[position]
            ImageLoader.load(b.avatarVideoInvite, AvatarUrls.fullUrl(user.avatar))
            b.tvNicknameVideoInvite.text = user.nickname
            b.tvAgeVideoInvite.setAge(user.age)
            // Gender 1 gets the boy icon; any other value gets the girl icon.
            b.ivGenderVideoInvite.setImageResource(if (user.gender == 1) R.drawable.icon_gender_boy_in_moment else R.drawable.icon_gender_girl_in_moment)
            // The level, verify and VIP badges are always hidden on this page.
            for (v in listOf(b.ivLevelVideoInvite, b.ivVerifyVideoInvite, b.ivVipVideoInvite)) ViewUtils.setVisible(v, false)
            ViewUtils.setVisible(b.rlVideoInviteOnline, user.online)
            // Online users get the online marker and no time; offline users show when they were
            // last online.
            b.tvVideoInviteOfflineTime.text = if (user.online) "" else DateUtil.formatTime(b.root.context, user.lastOnline, true)
            b.ivVideoInviteChecked.isSelected = chosen
            b.root.setOnClickListener {
                // The current pair, with its chosen flag, goes to the activity; a false answer
                // leaves the row unchanged.
                if ((requireActivity() as VideoInvitationActivity).toggleVideoSelection(items[position])) {
                    items[position] = user to !chosen
                    notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The type is kept in the arguments, so the page keeps its list across re-creation.
         */
        fun newInstance(type: Int) = VideoListFragment().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
    }
}
