/*
 * Holds the paging that both who-liked-me lists share. Subclasses inflate their own layout, pass
 * its refresh layout, list and empty view to setUp, and supply load and bindRow. setUp must run
 * before any load, because loadPage uses the refreshLayout it stores. Every row is reset to a
 * plain state before bindRow adds the subclass's parts, because rows are recycled. The view model
 * comes from the activity, so both pages share it and the admirer red dot it sends.
 */
package com.lorrebex.qb.features.home.message.wlm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.WlmUser
import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.FragmentMyCrushBinding
import com.lorrebex.qb.databinding.FragmentWlmBinding
import com.lorrebex.qb.databinding.ItemWlmBinding
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.widget.EmptyStateRecyclerView
import kotlinx.coroutines.launch

/** A page of [WLMActivity]: its users, newest first, paged by pull-to-refresh and load-more; a row opens the profile. */
abstract class WlmListFragment : Fragment() {
    protected val viewModel: WLMViewModel by activityViewModels()
    protected val adapter = WlmAdapter()
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private var page = 1
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Fetches one page, counting from 1. loadPage treats a result with null data as a failure.
     */
    abstract suspend fun load(page: Int): ApiResult<List<WlmUser>>

    /** Binds the row's own parts (admirers: the new mark and like back). */
    open fun bindRow(row: ItemWlmBinding, user: WlmUser) {}

    protected fun setUp(refresh: SmartRefreshLayout, rv: EmptyStateRecyclerView, empty: View, emptyText: Int) {
        refreshLayout = refresh
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        rv.setEmptyView(empty)
        empty.findViewById<android.widget.TextView>(R.id.tvDes).setText(emptyText)
        ViewUtils.setVisible(empty.findViewById(R.id.tvRefresh), false)
        // Pull-to-refresh starts over at page 1.
        refresh.setOnRefreshListener { loadPage(1) }
        refresh.setOnLoadMoreListener { loadPage(page + 1) }
        // The first page loads as soon as the list is set up.
        loadPage(1)
    }

    private fun loadPage(next: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = load(next)
            // The spinner stops before the result is checked, so it also stops on failure.
            if (next == 1) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
            val users = result.data ?: return@launch
            // page moves only after a success, so a failed load-more asks for the same page next
            // time. For example, if page 2 fails, page stays 1 and the next load-more tries 2
            // again.
            page = next
            // Page 1 replaces the rows; later pages are appended.
            if (next == 1) adapter.setData(users) else adapter.addData(users)
        }
    }

    inner class WlmAdapter : BaseRecyclerAdapter<WlmUser>() {
        /**
         * A read-only view of the adapter's rows, for subclasses.
         */
        val items: List<WlmUser> get() = data

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(ItemWlmBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(position: Int, bean: WlmUser, holder: BaseViewHolder, payloads: MutableList<Any>) {
            val row = ItemWlmBinding.bind(holder.itemView)
            ImageLoader.load(row.ivAvatar, AvatarUrls.fullUrl(bean.avatar))
            row.tvName.text = bean.nickname
            TextStyles.setAge(row.tvAge, bean.age)
            ViewUtils.setVisible(row.ivVerify, bean.verifyStatus == 1)
            ViewUtils.setVisible(row.ivVip, CoinFormatter.isVip(bean.vipLevel))
            // Hidden for every row first, so a recycled row never keeps another user's red dot or
            // buttons. bindRow then shows what its page needs.
            ViewUtils.setVisible(row.viewRedDot, false)
            ViewUtils.setVisible(row.tvLike, false)
            ViewUtils.setVisible(row.ivUnLike, false)
            bindRow(row, bean)
            // The holder itself listens for clicks on the row.
            holder.itemView.setOnClickListener(holder)
        }

        override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
            // A user id that is not a number opens the profile with id 0.
            UserProfileActivity.start(requireContext(), 12, data[position].userId.toIntOrNull() ?: 0)
        }
    }
}

/** Admirers: who liked the signed-in user; new ones carry a red dot until the crush tab is opened, and can be liked back. */
class AdmirerFragment : WlmListFragment() {
    private var binding: FragmentWlmBinding? = null
    /**
     * Ids liked back in this fragment. Their like button stays hidden when rows are bound again
     * after scrolling or a refresh.
     */
    private val likedBack = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWlmBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        // Sets the admirer empty text; setUp also loads page 1.
        setUp(b.refreshLayout, b.rv, b.empty.root, R.string.wlm_admirer_empty)
    }

    override suspend fun load(page: Int) = viewModel.loadAdmirers(page)

    override fun bindRow(row: ItemWlmBinding, user: WlmUser) {
        row.tvContent.setText(R.string.wlm_admirer_content)
        ViewUtils.setVisible(row.viewRedDot, user.isNew)
        ViewUtils.setVisible(row.tvLike, user.userId !in likedBack)
        // The tag records which user the row shows now. The click's coroutine checks it, because
        // the row may be recycled for another user before the request returns.
        row.tvLike.tag = user.userId
        row.tvLike.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Only a successful like hides the button; a failed one leaves it in place for
                // another try.
                if (viewModel.likeBack(user.userId).isSuccess) {
                    likedBack.add(user.userId)
                    if (row.tvLike.tag == user.userId) ViewUtils.setVisible(row.tvLike, false)
                }
            }
        }
    }

    /** The crush tab was opened: the admirers shown count as seen. */
    fun onCrushTabSelected() {
        // The rows are replaced with WlmUser copies that have isNew cleared, so the dots vanish
        // from the list shown. Users not loaded yet are not affected.
        val seen = adapter.items.map { it.copy(isNew = false) }
        adapter.setData(seen)
        // Clears the tab's red dot as well as the rows' dots.
        viewModel.setAdmirerUnread(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view; the fragment instance and its liked-back set
        // stay.
        binding = null
    }
}

/** Crushes: whom the signed-in user liked. */
class CrushFragment : WlmListFragment() {
    private var binding: FragmentMyCrushBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyCrushBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        setUp(b.refreshLayout, b.rv, b.empty.root, R.string.wlm_crush_empty)
    }

    override suspend fun load(page: Int) = viewModel.loadCrushes(page)

    /**
     * Crush rows set only their text; the like button and red dot stay hidden from the reset.
     */
    override fun bindRow(row: ItemWlmBinding, user: WlmUser) = row.tvContent.setText(R.string.wlm_crush_content)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
