/*
 * Shows the user's diamond transaction history as a paged list. initView wires a load-more list
 * whose listener calls loadHistory, and initData resets the cursor before requesting the first
 * page. Each successful response appends rows to the shared list, stores hasNext and the next
 * cursor, and redraws the adapter. Once the server reports no further pages, a footer row is
 * appended that the adapter renders with the empty-item layout. When the whole history is empty,
 * tvEmpty is shown instead.
 */
package com.obnotro.pay

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.CoinBillResponse
import com.obnotro.vc.bean.CoinBillVo
import com.obnotro.vc.databinding.ActivityDiamondHistoryBinding
import com.obnotro.vc.databinding.ItemDiamondHistoryBinding
import com.obnotro.vc.databinding.ItemDiamondHistoryEmptyBinding
import com.obnotro.vc.widget.SlipMoreRecyclerView
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.WindowUtils
import app.im.message.launchRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DiamondHistoryActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Unused by the loading code, which pages with the lastSeenPos cursor instead.
         */
        const val initialPage = 0
    }

    /**
     * Backing rows shared by loadHistory and HistoryAdapter; pages are appended in order and only
     * initData clears them.
     */
    private val list = ArrayList<CoinBillVo>()
    /**
     * Copied from each response; when it turns false, loadHistory appends the footer row.
     */
    private var hasNext = false
    /**
     * Server cursor for the next page; null asks for the first page.
     */
    private var lastSeenPos: Long? = null
    val billViewModel = ServiceFactory.getService(ApiService::class.java)
    private var historyAdapter: HistoryAdapter? = null
    lateinit var binding: ActivityDiamondHistoryBinding

    override fun createContentView(): View {
        binding = ActivityDiamondHistoryBinding.inflate(layoutInflater)
        binding.root.setPadding(0, WindowUtils.getStatusBarHeight(), 0, 0)
        return binding.root
    }

    override fun initView() {
        binding.imageView.setOnClickListener(this)

        binding.historyList.layoutManager = LinearLayoutManager(this)
        historyAdapter = HistoryAdapter()
        binding.historyList.adapter = historyAdapter

        binding.historyList.setLoadMore(true)
        // The list calls this for the next page; loadHistory sends the stored lastSeenPos, so each
        // call continues from the previous response.
        binding.historyList.setLoadListen(object : SlipMoreRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                loadHistory()
            }
        })
    }

    /**
     * Resets the paging state so a reload starts from the first page and does not append to old
     * rows.
     */
    override fun initData() {
        list.clear()
        hasNext = false
        lastSeenPos = null
        loadHistory()
    }

    private fun loadHistory() {
        // The stored cursor is sent with each request and then replaced by the response's
        // last_seen_pos. Two overlapping calls would send the same cursor.
        launchRequest(
            block = {
                billViewModel.getVcoinBill(
                    1,
                    10,
                    lastSeenPos
                )
            },
            onSuccess = { response: CoinBillResponse ->
                hasNext = response.hasNext
                lastSeenPos = response.last_seen_pos
                list.addAll(response.content)
                if (!hasNext && !list.isEmpty()) {
                    // Tells the list that no pages follow, so it stops asking for more.
                    binding.historyList.setNoMore(true)
                    // Footer item marking the end of the history
                    list.add(CoinBillVo(-1, 0f, "", 0))
                }
                if (list.isEmpty()) {
                    // Reached only when no rows exist at all, so the footer branch above was
                    // skipped. Example: the first page has no content and hasNext false, so no
                    // footer is added and tvEmpty appears.
                    binding.historyList.setNoMore(true)
                    binding.tvEmpty.visibility = View.VISIBLE
                }
                binding.historyList.setInLoading(false)
                historyAdapter?.notifyDataSetChanged()
            }
        )
    }

    override fun onClick(v: View?) {
        if (v == binding.imageView) {
            finish()
        }
    }

    inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Green marks credits and near-black marks zero or debit amounts, as chosen in
         * onBindViewHolder.
         */
        private val positiveColor = Color.parseColor("#FF43D7A0")
        private val negativeColor = Color.parseColor("#FF1A1A1A")

        override fun getItemCount(): Int {
            return list.size
        }

        // Type 1 is the end-of-list footer
        override fun getItemViewType(position: Int): Int {
            // Footer rows use the empty layout and are never bound with data.
            return if (list[position].tranId == -1L) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Footer rows also reach this method but hold an EmptyViewHolder, so the type check
            // skips them.
            val vo = list[position]
            if (holder is ItemViewHolder) {
                holder.binding.amountText.setText(vo.description)
                // createTime is read as epoch milliseconds, since that is what Date takes.
                val date = Date(vo.createTime)
                val simpleDateFormat: SimpleDateFormat
                // Chinese locales show the year first; all others use month/day/year.
                if (Locale.getDefault().language == Locale.CHINA.language) {
                    simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                } else {
                    simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                }
                holder.binding.timeText.setText(simpleDateFormat.format(date))
                // Positive amounts get an explicit "+" prefix. Example: 5.0 shows as "+5.0", while
                // -3.0 and 0.0 show unchanged.
                holder.binding.titleText.setText(
                    if (vo.amount > 0) StringBuilder().append('+')
                        .append(vo.amount).toString() else vo.amount.toString() + ""
                )
                // Zero counts as non-positive and takes the dark color.
                if (vo.amount > 0) {
                    holder.binding.titleText.setTextColor(positiveColor)
                } else {
                    holder.binding.titleText.setTextColor(negativeColor)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType 1 is what getItemViewType returns for the footer row.
            if (viewType == 1) {
                val binding = ItemDiamondHistoryEmptyBinding.inflate(layoutInflater, parent, false)
                return EmptyViewHolder(binding)
            } else {
                val binding = ItemDiamondHistoryBinding.inflate(layoutInflater, parent, false)
                return ItemViewHolder(binding)
            }
        }
    }

    class ItemViewHolder internal constructor(val binding: ItemDiamondHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps no binding reference because the footer row is never filled with data.
     */
    class EmptyViewHolder(binding: ItemDiamondHistoryEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
