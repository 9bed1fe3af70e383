/*
 * Shows one wealth or charm ranking for a chosen period. select fetches the ranking for period 1,
 * 2 or 3, and show lays it out. The first three entries go into fixed podium slots, the rest into
 * RankAdapter, and the user's own row at the bottom through bindRow. The current period is kept in
 * a field, so an answer for a period no longer chosen is dropped, and errors are only logged.
 */
package com.lorrebex.qb.features.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.RankData
import com.lorrebex.libs.net.RankRequest
import com.lorrebex.libs.net.RankUser
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.FragmentRankBinding
import com.lorrebex.qb.databinding.ItemRankBinding
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch
import logging.AppLogger2

/** One rank page (wealth or charm): today, yesterday or this week; the first three on the podium, the rest in the list, the user's own place below. */
class RankFragment : Fragment() {
    companion object {
        const val TYPE_WEALTH = 1
        const val TYPE_CHARM = 2

        fun newInstance(type: Int) = RankFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    /**
     * Readable from outside but set only here, and null outside the view's lifetime.
     */
    var binding: FragmentRankBinding? = null
        private set
    private val adapter = RankAdapter()
    /**
     * The period last chosen: as the tabs map it, 1 is today, 2 yesterday and 3 this week.
     */
    private var period = 1

    /**
     * Without any arguments the page shows the wealth ranking.
     */
    private val type: Int get() = arguments?.getInt("type") ?: TYPE_WEALTH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRankBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.tvToday.setOnClickListener { select(1) }
        b.tvYesterday.setOnClickListener { select(2) }
        b.tvWeek.setOnClickListener { select(3) }
        select(1)
    }

    fun select(period: Int) {
        val b = binding ?: return
        this.period = period
        // Tab i is selected when i + 1 equals the period, so period 2 selects only the yesterday
        // tab.
        listOf(b.tvToday, b.tvYesterday, b.tvWeek).forEachIndexed { i, tv -> tv.isSelected = i + 1 == period }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = ApiClient.service.getRank(RankRequest(type, period))
                // Stale answers are ignored: choosing today and then week sets period to 3, so
                // today's late answer fails the check. A success with no data shows an empty
                // ranking.
                if (result.isSuccess() && this@RankFragment.period == period) show(result.data ?: RankData())
            } catch (e: Exception) {
                AppLogger2.log(this@RankFragment, "rank", "rank failed: $e")
            }
        }
    }

    private fun show(data: RankData) {
        val b = binding ?: return
        val podium = listOf(
            listOf(b.group1, b.tvRank1Name, b.tvRank1Score, b.ivRank1Vip, b.ivRank1Verify),
            listOf(b.group2, b.tvRank2Name, b.tvRank2Score, b.ivRank2Vip, b.ivRank2Verify),
            listOf(b.group3, b.tvRank3Name, b.tvRank3Score, b.ivRank3Vip, b.ivRank3Verify),
        )
        // Each slot row destructures into its five views. Slot i shows list entry i, or hides
        // itself when the list is shorter.
        podium.forEachIndexed { i, (group, name, score, vip, verify) ->
            val user = data.list.getOrNull(i)
            ViewUtils.setVisible(group, user != null)
            (name as TextView).text = user?.nickname
            (score as TextView).text = user?.score?.toString()
            ViewUtils.setVisible(vip, user?.vip == true)
            ViewUtils.setVisible(verify, user?.verified == true)
        }
        // The list shows entries from the fourth on, so 10 entries give 7 rows.
        adapter.setItems(data.list.drop(3))
        ViewUtils.setVisible(b.tvNothing, data.list.isEmpty())
        // Without a server row, the user gets a row built from the login data and the RankUser
        // defaults.
        val mine = data.mine ?: RankUser(userId = LoginUserManager.userId, nickname = LoginUserManager.nickName.orEmpty())
        bindRow(b.itemRank, mine)
        // The user's own row never shows the chat button.
        ViewUtils.setVisible(b.itemRank.tvChat, false)
    }

    private fun bindRow(row: ItemRankBinding, user: RankUser) {
        // A rank of 0 or less leaves the number blank and shows the not-listed label instead.
        row.tvRank.text = if (user.rank > 0) user.rank.toString() else ""
        ViewUtils.setVisible(row.tvNotList, user.rank <= 0)
        row.tvName.text = user.nickname
        row.tvScore.text = user.score.toString()
        ViewUtils.setVisible(row.ivVip, user.vip)
        ViewUtils.setVisible(row.ivVerify, user.verified)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The places from the fourth on. */
    inner class RankAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        private val items = ArrayList<RankUser>()

        fun setItems(list: List<RankUser>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            bindRow(ItemRankBinding.bind(holder.itemView), items[position])
        }
    }
}
