/*
 * Shows a two-column staggered grid of moments for the user held in the shared MyPostViewModel,
 * loading one page at a time through a swipe-refresh layout. Setting the user id, pulling to
 * refresh and loading more all end in load. load picks the endpoint, merges the page into items
 * and redraws the whole grid. page records the last page that loaded, so load-more asks for page +
 * 1.
 */
package com.lorrebex.qb.features.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.PageRequest
import com.lorrebex.libs.net.UserPostsRequest
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.FragmentMyPostListBinding
import com.lorrebex.qb.databinding.ItemUserPostBinding
import com.lorrebex.qb.features.moments.NormalMomentActivity
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** A page of the posts screen: the moments one replied to, or a user's own moments, twenty a page; a card opens the moment. */
class MyPostListFragment : Fragment() {
    private lateinit var binding: FragmentMyPostListBinding
    private val viewModel by activityViewModels<MyPostViewModel>()
    private val items = ArrayList<Moment>()
    /**
     * Advanced only after a page arrives, so a failed load-more asks for the same page again next
     * time.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyPostListBinding.inflate(inflater, container, false)
        binding.rvMyPost.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvMyPost.adapter = Adapter()
        binding.srlMyPost.setOnRefreshListener { load(1) }
        binding.srlMyPost.setOnLoadMoreListener { load(page + 1) }
        // Every fragment of this activity observes the same id, so each one reloads from page 1
        // when the id changes.
        viewModel.userId.observe(viewLifecycleOwner) { load(1) }
        return binding.root
    }

    private fun load(next: Int) {
        // Nothing loads until an id has been set.
        val userId = viewModel.userId.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val r = AppDispatchers.request {
                // The replies type wins whatever the user is. Otherwise the signed-in user's own
                // id gets the own-posts call, and any other id gets the per-user call.
                when {
                    requireArguments().getInt(KEY_TYPE) == REPLIES -> ApiClient.service.getMyReplies(PageRequest(next))
                    userId == LoginUserManager.getUserId2() -> ApiClient.service.getPosts(PageRequest(next))
                    else -> ApiClient.service.getUserMoments(UserPostsRequest(userId, next))
                }
            }
            // Both spinners stop whatever the result, since either gesture may have started this
            // load.
            binding.srlMyPost.finishRefresh()
            binding.srlMyPost.finishLoadMore()
            // When the list is missing, the error goes to handleError and items, page and the grid
            // stay as they were.
            val list = r.data?.list ?: return@launch AppDispatchers.handleError(r, false)
            page = next
            // Page 1 replaces the list; later pages append to it.
            if (next == 1) items.clear()
            items.addAll(list)
            binding.rvMyPost.adapter?.notifyDataSetChanged()
            // A short page ends paging. For example, 13 moments under a page size of 20 turn
            // load-more off, while exactly 20 leave it on.
            binding.srlMyPost.setNoMoreData(list.size < PAGE_SIZE)
            ViewUtils.setVisible(binding.llEmpty, items.isEmpty())
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemUserPostBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemUserPostBinding.bind(holder.itemView)
            val moment = items[position]
            // Only the first picture is shown; a moment with no pictures hides the thumbnail.
            val pic = moment.pics?.firstOrNull()
            ViewUtils.setVisible(b.ivMomentThumbnail, pic != null)
            if (pic != null) ImageLoader.load(b.ivMomentThumbnail, AvatarUrls.fullUrl(pic))
            ViewUtils.setVisible(b.ivMomentStartPlay, !moment.videoUrl.isNullOrEmpty())
            ViewUtils.setVisible(b.ivVipUnlock, false)
            b.tvMomentTextContent.text = moment.content
            b.tvMomentLikeCount.text = moment.likeCountText
            b.tvMomentCommentCount.text = moment.commentCountText
            b.tvMomentPostTime.text = DateUtil.formatTime(b.root.context, moment.createTime, true)
            // Opens the moment with request code 10, and requires the host activity to be a
            // BaseActivity.
            b.root.setOnClickListener { NormalMomentActivity.launch(requireActivity() as BaseActivity<*>, 10, moment = moment) }
        }
    }

    companion object {
        const val REPLIES = 0
        const val POSTS = 1
        private const val KEY_TYPE = "type"
        private const val PAGE_SIZE = 20

        /**
         * The type is stored in the arguments, so the list kind survives re-creation of the
         * fragment.
         */
        fun newInstance(type: Int) = MyPostListFragment().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
    }
}
