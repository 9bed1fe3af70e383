/*
 * Loads one list of moments, for the type stored in its arguments, and shows it in a two-column
 * staggered grid. The list is fetched when the view is created and again on each pull to refresh,
 * and each result replaces the whole list. A failed request leaves the rows as they were and only
 * stops the refresh spinner.
 */
package com.lorrebex.qb.features.home.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapter.MomentsAdapter
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.MomentRequest
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.FragmentMomentsBinding
import kotlinx.coroutines.launch

/** A page of the square: the server's moments of one type (0 hot, 1 new, 2 nearby) in two columns, pull to refresh. */
class MomentsFragment : Fragment() {
    private lateinit var binding: FragmentMomentsBinding
    val adapter = MomentsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMomentsBinding.inflate(inflater, container, false)
        binding.recyclerMoments.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerMoments.adapter = adapter
        // The host activity must be a BaseActivity; otherwise the cast throws.
        val host = requireActivity() as com.lorrebex.libs.base.BaseActivity<*>
        adapter.setOnMomentClick { com.lorrebex.qb.features.moments.NormalMomentActivity.launch(host, 1, moment = it) }
        adapter.setOnVideoClick { com.lorrebex.qb.features.moments.VideoMomentActivity.start(host, 1, null, it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshLayoutMoment.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        // Missing arguments fall back to type 0, so create pages with newInstance so the type is
        // set.
        val type = arguments?.getInt(KEY_TYPE) ?: 0
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns a thrown network error into null.
            val page = runCatching { ApiClient.service.getMomentList(MomentRequest(0, type)) }.getOrNull()
            // Stopped before the checks below, so it also stops on failure.
            binding.refreshLayoutMoment.finishRefresh()
            val list = page?.data?.list ?: return@launch
            adapter.setItems(list)
            // The no-result view shows only when a successful load returns an empty list.
            ViewUtils.setVisible(binding.noResult.root, list.isEmpty())
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int) = MomentsFragment().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
    }
}
